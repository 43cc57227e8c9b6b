/*
 * One row of the option list: a label plus a type code that OptionListAdapter uses as the row id
 * and to pick the click listener.
 */
package unnamed;

import com.brilevio.amazon.client2231547.OptionListActivity;

/***************************************
* 每个选项项目
* ***********************************/
public final class OptionItem
{

    String text="";//文本
    int type=0;//类型

    public OptionItem(OptionListActivity activity,String text,int type)
    {
        this.text = text;
        this.type = type;
    }


}
