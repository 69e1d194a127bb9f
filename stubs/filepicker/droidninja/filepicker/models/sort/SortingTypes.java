// Stand-in for FilePicker's SortingTypes: how picked documents are ordered.
package droidninja.filepicker.models.sort;

public enum SortingTypes {
    name, none
}
