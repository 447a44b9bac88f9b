// Stand-in for ksoap2-android org.ksoap2.serialization.SoapObject (not served by any registry): a parsed SOAP element with named properties.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/**
 * An element of a SOAP reply. Each child element is a property: a nested SoapObject when it has
 * children of its own, its text when it has text, and an empty SoapObject named "anyType" (which
 * prints as "anyType{}") when it is empty, as ksoap2 reads them.
 */
public class SoapObject {
    private final String namespace;
    private final String name;
    private final List<PropertyInfo> properties = new ArrayList<PropertyInfo>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(String name, Object value) {
        PropertyInfo info = new PropertyInfo();
        info.name = name;
        info.value = value;
        properties.add(info);
        return this;
    }

    public Object getProperty(int index) {
        return properties.get(index).value;
    }

    /**
     * The first property with this name, or null when there is none.
     */
    public Object getProperty(String name) {
        for (PropertyInfo info : properties) {
            if (info.name.equals(name)) {
                return info.value;
            }
        }
        return null;
    }

    public int getPropertyCount() {
        return properties.size();
    }

    /**
     * ksoap2's text form: name{prop=value; prop2=value2; }
     */
    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder(name).append("{");
        for (PropertyInfo info : properties) {
            buf.append(info.name).append("=").append(info.value).append("; ");
        }
        return buf.append("}").toString();
    }
}
