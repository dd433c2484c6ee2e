// Stand-in for the UC ad SDK: not the vendor's code; hears an insert ad's events.
package cn.sirius.nga.properties;

public interface NGAInsertListener extends NGAdListener {
}
