/* Stand-in for PickerView's Division (top.defaults.view) in this build: one level of an address. */
package top.defaults.view;

import java.util.List;

public interface Division extends PickerView.PickerItem {
    String getName();

    List<Division> getChildren();

    Division getParent();
}
