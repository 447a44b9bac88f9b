// Stand-in for ksoap2-android org.ksoap2.serialization.PropertyInfo (not served by any registry): name, type and value of one SOAP property.
package org.ksoap2.serialization;

/**
 * Name, type and value of one property of a SOAP object.
 */
public class PropertyInfo {
    public static final Class STRING_CLASS = String.class;
    public static final Class INTEGER_CLASS = Integer.class;

    public String name;
    public Object type = STRING_CLASS;
    public Object value;

    public void setName(String name) {
        this.name = name;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
