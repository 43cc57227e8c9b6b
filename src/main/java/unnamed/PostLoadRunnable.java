package unnamed;

import com.brilevio.amazon.client2231547.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows a failed load's result on the handler's thread; text holds the result's message.
 */
final class PostLoadRunnable 
    implements Runnable
{
    private String text;  //提示文本
    private ActionResult result;
    private GridPageLoadTask owner;
    
    PostLoadRunnable(GridPageLoadTask owner, ActionResult result, String text)
    {
    	this.owner = owner;
    	this.result = result;
    	this.text = text;
    }
    
    //加载结果提示的Runnable实现对象
    @Override
    public final void run()
    {
    	//显示出错信息
        owner.gridView.showActionResult(CListGridView.getActivity(owner.gridView),result);
        
        ArrayList<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("text", text);
        aList.add(map);
    }
}
