// Stand-in for ksoap2-android org.ksoap2.serialization.KvmSerializable (not served by any registry): the request beans' property interface.
package org.ksoap2.serialization;

import java.util.Hashtable;

/**
 * A bean that a SOAP request writes as one element per property, in index order.
 */
public interface KvmSerializable {

    Object getProperty(int index);

    int getPropertyCount();

    void setProperty(int index, Object value);

    /**
     * Fills in the name and type of the property at index.
     */
    void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);
}
