package unnamed;

/**
 * Reads the result string the Alipay payer answers with, e.g.
 * <code>resultStatus={9000};memo={};result={partner="1"&amp;...&amp;success="true"&amp;sign_type="RSA"&amp;sign="..."}</code>:
 * the status, memo and result, and in the result the signed content (all before
 * <code>&amp;sign_type=</code>) and its sign.
 */
public final class PayResultParser {

	public String resultStatus;
	public String memo;
	public String result;
	public String content;
	public String sign;

	public PayResultParser(String text) {
		resultStatus = value(text, "resultStatus");
		memo = value(text, "memo");
		result = value(text, "result");
		if (result != null) {
			int end = result.indexOf("&sign_type=");
			content = end >= 0 ? result.substring(0, end) : result;
			int start = result.indexOf("sign=\"");
			if (start >= 0) {
				start += "sign=\"".length();
				sign = result.substring(start, result.indexOf("\"", start));
			}
		}
	}

	/** The text between "key={" and its closing "}", or null. */
	private static String value(String text, String key) {
		int start = text.indexOf(key + "={");
		if (start < 0)
			return null;
		start += key.length() + 2;
		int end = text.indexOf("};", start);
		return text.substring(start, end >= 0 ? end : text.lastIndexOf('}'));
	}

	/**
	 * Returns 1 when the result is not signed by the holder of the given Base64 X.509 public key:
	 * a sign that does not verify, or a success (9000) without a sign. An unsigned answer that
	 * claims nothing (cancel, failure) gives 0, as does a good sign.
	 */
	public int checkSign(String key) {
		if (sign == null && !"9000".equals(resultStatus))
			return 0;
		return AppUtils.verifySignature(content, sign, key) ? 0 : 1;
	}
}
