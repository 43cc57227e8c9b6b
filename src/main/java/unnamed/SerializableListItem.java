/*
 * A ListItem subclass that only fixes its serialization version id.
 */
package unnamed;

//独立实现的序列化列表新闻项类
public final class SerializableListItem 
    extends ListItem
{
    private static final long serialVersionUID = 6743961097064079874L;
	
}
