/*
 * Reads login details through ItemParser; the string constructor parses JSON text and delegates to
 * the other constructor. LoginStr, UserName and PassWord are read only when StatusInfo reports
 * success, and a missing key also leaves its field as an empty string.
 */
package unnamed;

/**
 * 登陆信息简析类
 */
public final class LoginInfo 
{	
	public String loginStr = "";
	public String userName = "";
	public String passWord = "";
    public ActionResult status;
    
	public LoginInfo(String json)
		throws WrappedException
	{
		this(new ItemParser(json));
	}

	public LoginInfo(ItemParser jpLogin)
		throws WrappedException
	{
        this.status = new ActionResult(jpLogin.has("StatusInfo") ? jpLogin.getObject("StatusInfo") : null);
        if (status.success) {
        	this.loginStr = ((jpLogin.has("LoginStr") ? jpLogin.getString("LoginStr") : ""));
        	this.userName = (jpLogin.has("UserName") ? jpLogin.getString("UserName") : "");
        	this.passWord = (jpLogin.has("PassWord") ? jpLogin.getString("PassWord") : "");
        }
        return;
	}
}
