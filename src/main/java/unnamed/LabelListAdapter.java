/*
 * Lists a CListGridImgTxtView's label actions, one labelitem row each. The label shows the
 * action's title in a colour that marks the view's selected index. An arrow icon is chosen by
 * action type. A tap on the label passes its action to ImgTxtItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilevio.amazon.client2231547.R;
import com.brilevio.amazon.client2231547.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class LabelListAdapter extends BaseAdapter{
	private ArrayList labels;
	private LayoutInflater inflater;
	final CListGridImgTxtView listView;
	public LabelListAdapter(CListGridImgTxtView listView, ArrayList labels)
	{
		this.listView = listView;
		this.labels = labels;
		// The inflater comes from the view's activity, so the view must already have an activity
		// when this adapter is built.
		inflater = (LayoutInflater) CListGridImgTxtView.getActivity(listView).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return labels.size();
	}

	public Object getItem(int position) {
		return labels.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImgTxtViewHolder holder;
		View newView = convertView;
        
        ActionItem action = (ActionItem) labels.get(position);

        // A null entry returns convertView unchanged, which may itself be null.
        if(action != null)
        {
		    // Any view that has a tag is reused for this row. Its holder already points at the
		    // label and arrow, so only text, colour, icon and listener change.
		    if (convertView == null || convertView.getTag() == null) {
		        holder = new ImgTxtViewHolder(this);
	        	newView = inflater.inflate(R.layout.labelitem, null);
	        	holder.label = (TextView)newView.findViewById(R.id.text);
	        	holder.icon = (ImageView)newView.findViewById(R.id.arrow);
	        	newView.setTag(holder);
		    } else {
		    	holder = (ImgTxtViewHolder) convertView.getTag();
		    }

		    // The selected row gets CustomListColor3 and all others get CustomListColor2. Both
		    // branches set a colour because rows are reused.
		    if(CListGridImgTxtView.getSelectedIndex(listView) == position) {
		        holder.label.setTextColor(listView.getResources().getColor(R.color.CustomListColor3));
		    } else {
		    	holder.label.setTextColor(listView.getResources().getColor(R.color.CustomListColor2));
		    }
	        
	        // Only states 10 and 11 show an arrow; any other state clears it.
	        if(action.actionType == 10)
	        {
		        holder.icon.setImageResource(R.drawable.arrow_label_up);
	        }else if(action.actionType == 11)
	        {
		        holder.icon.setImageResource(R.drawable.arrow_label_down);
	        }else
	        {
		        holder.icon.setImageDrawable(null);
	        }
	        holder.label.setText(action.title);
	        // The listener goes on the label, not the row. It is replaced on each bind, so a
	        // reused row acts on its current action.
	        holder.label.setOnClickListener(new ImgTxtItemClickListener(this, action));
        }
        
        return newView;
	}
}
