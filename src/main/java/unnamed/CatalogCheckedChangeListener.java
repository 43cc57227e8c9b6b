/*
 * Keeps the ActionView's selected values in step with check boxes for one media item's key. Each
 * key has one ActionStringPair whose value is a comma-terminated list such as "a,b,". Checking a
 * box appends its catalog value and unchecking removes it. The catalog value comes from the
 * CatalogItem stored as the box's tag.
 */
package unnamed;

import android.widget.CompoundButton;

import com.brilevio.amazon.client2231547.view.ActionView;

public final class CatalogCheckedChangeListener implements CompoundButton.OnCheckedChangeListener
{
    private ActionView view;
    private MediaItem data;

    public CatalogCheckedChangeListener(ActionView actionView, MediaItem mediaItem)
    {
        view = actionView;
        data = mediaItem;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean flag)
    {
        // The box's tag must be a CatalogItem, or this cast throws.
        CatalogItem catalogItem = (CatalogItem)compoundButton.getTag();
        if (flag)
        {
            boolean found = false;
            if (ActionView.getSelectedValues(view) != null && ActionView.getSelectedValues(view).size() > 0)
            {
                for (int i = 0; i < ActionView.getSelectedValues(view).size(); i++)
                {
                    // Any entry with this key counts as found, even if it already holds the value,
                    // so a second entry is never created for the key.
                    if (ActionView.getSelectedValues(view).get(i).key.equals(data.key))
                    {
                        found = true;
                    }
                    // Values are matched whole, with their commas, so "app" is not found in "webapp,".
                    if (ActionView.getSelectedValues(view).get(i).key.equals(data.key) && ("," + ActionView.getSelectedValues(view).get(i).value).indexOf("," + catalogItem.value + ",") < 0)
                    {
                        ActionStringPair actionsStringPair = ActionView.getSelectedValues(view).get(i);
                        // Appending to "a," a checked value of b gives "a,b,", which keeps the
                        // trailing comma every value carries.
                        actionsStringPair.value = actionsStringPair.value + catalogItem.value + ",";
                    }
                }

            }
            // The first value checked for a key starts that key's entry.
            if (!found)
            {
                ActionView.getSelectedValues(view).add(new ActionStringPair(view, data.key, catalogItem.value + ","));
            }
        }
        else
        {
            // Unchecking only edits existing entries. Removing the last value leaves the entry in
            // place with an empty string: ",a," becomes "," and then "", and checking a again
            // appends to that and gives "a,".
            for (int j = 0; j < ActionView.getSelectedValues(view).size(); j++)
            {
                if (ActionView.getSelectedValues(view).get(j).key.equals(data.key) && ("," + ActionView.getSelectedValues(view).get(j).value).indexOf("," + catalogItem.value + ",") >= 0)
                {
                    ActionStringPair actionsStringPair = ActionView.getSelectedValues(view).get(j);
                    // Unchecking strips the whole "value," from the string. For example, unchecking b
                    // in "a,b,ab," leaves "a,ab,".
                    actionsStringPair.value = ("," + actionsStringPair.value).replace("," + catalogItem.value + ",", ",").substring(1);
                }
            }
        }
    }
}
