/*
 * Wraps a PlayResourceEntity list; with no setter, getResources returns whatever was deserialized,
 * or null.
 */
package app.lorlafen.com.lorlafen.info;

import java.io.Serializable;
import java.util.List;

public class SearchDataBean implements Serializable {

    private List<PlayResourceEntity>resources;

    public List<PlayResourceEntity> getResources() {
        return resources;
    }
}
