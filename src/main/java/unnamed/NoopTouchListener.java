/*
 * Returns false for every touch, so the view's normal handling still runs; the grid argument is
 * not kept.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilevio.amazon.client2231547.view.CListGridView;

//空的触摸事件响应：不消费触摸事件
public final class NoopTouchListener 
    implements View.OnTouchListener
{
	public NoopTouchListener(CListGridView gridView)
	{
		//空操作
	}
	
    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {		
		return false;		
    }
}
