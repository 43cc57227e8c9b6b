/*
 * A NewsItem subclass that only fixes its serialization version id.
 */
package unnamed;

//独立实现的序列化网格新闻项类
public final class SerializableGridItem 
    extends NewsItem
{
    private static final long serialVersionUID = 4928038244174773571L;
	
}
