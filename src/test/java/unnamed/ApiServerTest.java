package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import apiserver.ApiServer;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/** The stand-in server reached through the proxy settings, with the app's host and raw query style. */
public class ApiServerTest {
    private static final String COMMON = "&ability=11111111111&gzip=1&Version=2.1&SoftVersion=2.1&EncryptUserInfo=";

    @SuppressWarnings("unchecked")
    private static Map<String, Object> get(String pathAndQuery) throws IOException {
        TestServer.get();
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.appbuilder.example" + pathAndQuery).openConnection();
        try (InputStream in = c.getInputStream()) {
            return (Map<String, Object>) ApiServer.Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @SuppressWarnings("unchecked")
    private static Object status(Map<String, Object> answer, String key) {
        return ((Map<String, Object>) answer.get("StatusInfo")).get(key);
    }

    @Test
    public void configurationThenRegistrationRenameAndWrongPassword() throws IOException {
        Map<String, Object> config = get("/content/ZIDList.json?ZID=0&TEXTHTML=1&PicWidth=480" + COMMON
                + "&LatLon=null&HasWX=1null&softsign=&AllowDynaPage=1&PageSize=20");
        assertEquals(true, status(config, "Success"));
        assertEquals(11, ((List<?>) config.get("Items")).size());

        Map<String, Object> reg = get("/passport/UserReg.json?UserName=ann&PassWord=pw1" + COMMON + "&LatLon=null");
        String token = (String) reg.get("LoginStr");
        assertEquals(true, status(reg, "Success"));

        Map<String, Object> refused = get("/passport/UserNameEdit.json?PassWord=nope&NewUserName=anna" + COMMON + token);
        assertEquals(false, status(refused, "Success"));
        Map<String, Object> renamed = get("/passport/UserNameEdit.json?PassWord=pw1&NewUserName=anna" + COMMON + token);
        assertEquals(true, status(renamed, "Success"));
        assertNotEquals(token, renamed.get("LoginStr"));
        assertEquals("pw1", TestServer.get().accounts.get("anna").get("PassWord"));
    }
}
