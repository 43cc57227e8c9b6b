/*
 * Holds the icon and label views of one LabelListAdapter row; the constructor keeps nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ImgTxtViewHolder
{
    ImageView icon; //标签文字对应的图标
    TextView label; //标签文字
    
    ImgTxtViewHolder(LabelListAdapter adapter)
    {
    }
}
