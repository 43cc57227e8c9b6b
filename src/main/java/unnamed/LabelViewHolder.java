/*
 * Row view cache for LabelAdapter; the constructor keeps nothing from its adapter argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

//列表项的视图暂存类定义
final class LabelViewHolder
{
    ImageView arrow; //上移/下移的箭头图标
    TextView label; //自定义标签文字
    
    LabelViewHolder(LabelAdapter adapter)
    {
    }
    
}
