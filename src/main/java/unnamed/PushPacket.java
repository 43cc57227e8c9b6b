/*
 * Decodes one push-protocol packet body from a stream, with the layout chosen by tag. The
 * constructor does all the reading, so the public fields hold the result once it returns. Tags
 * other than 3 and 4 start with a status byte, a four-byte server address and a port. Tag 2 merges
 * message records into the shared TuisongService.messages vector, tag 1 may carry a redirect
 * address, and tags 3 and 4 carry UTF-8 text parsed into message.
 */
package unnamed;

import cn.zhui.push.TuisongService;

import java.io.IOException;
import java.util.Vector;

public final class PushPacket {
	public ContentInfo message;
	private Vector receivedMessages = new Vector();
	private byte msgNum;
	private byte status;
	public byte redirect;
	public String redirectIp;
	public int redirectPort;
	public String serverIp = "";
	private int port;
	private String data;

	public PushPacket(final PushMessage pushmessage, final java.io.DataInputStream datainputstream, short tag, short len) {
		try {
			// Message tags 3 and 4 have no header, so they go straight to the payload and len sets
			// its size.
			if (tag != 3 && tag != 4) {
				status = datainputstream.readByte();
				AppUtils.logDebug("TuisongService", "status = " + status);
				final int ipbuffer[] = new int[4];
				for (int j = 0; j < ipbuffer.length; j++) {
					ipbuffer[j] = datainputstream.readByte() & 0xff;
				}
				// The four bytes are masked to 0–255 first, so a byte 0xC0 joins as 192, not -64.
				serverIp = AppUtils.joinDotted(ipbuffer);
				AppUtils.logDebug("TuisongService", "ip = " + serverIp);
				// The port is read as an unsigned 16-bit value, e.g. bytes 0x1F 0x90 give 8080.
				port = datainputstream.readShort() & 0xffff;
				AppUtils.logDebug("TuisongService", "port = " + port);
			}
			// Tags outside 1–4 read only the common header.
			switch (tag) {
			default:
				break;

			case 2:
				AppUtils.logDebug("TuisongService", "----------------MSG_SYS_KEEPALIVE---------------");
				// This is the count of records that follow, read as a signed byte.
				msgNum = datainputstream.readByte();
				AppUtils.logDebug("TuisongService", "msgNum = " + msgNum);
				for (int i = 0; i < msgNum; i++) {
					receivedMessages.add(new AppUtils(datainputstream));
					boolean flag = false;
					int k = 0;
					do {
						if (k >= TuisongService.messages.size()) {
							break;
						}
						// Records match by messageId; a repeated id is counted again instead of
						// being added a second time.
						if (((AppUtils) receivedMessages.elementAt(i)).messageId == ((AppUtils) TuisongService.messages.elementAt(k)).messageId) {
							((AppUtils) TuisongService.messages.elementAt(k)).index++;
							// A stored record is dropped once its counter passes 5, e.g. a counter
							// at 5 becomes 6 here and the record is removed.
							if (((AppUtils) TuisongService.messages.elementAt(k)).index > 5) {
								TuisongService.messages.remove(k);
							}
							flag = true;
							break;
						}
						k++;
					} while (true);
					// A new id is appended, so the shared vector grows only with unseen messages.
					if (!flag) {
						TuisongService.messages.add(receivedMessages.elementAt(i));
					}
				}

				break;

			case 1:
				AppUtils.logDebug("TuisongService", "----------------MSG_SYS_TOUCH---------------");
				redirect = datainputstream.readByte();
				AppUtils.logDebug("TuisongService", "redirect = " + redirect);
				// Only a redirect value of 1 carries the extra address and port; otherwise
				// redirectIp stays null.
				if (redirect == 1) {
					final int dip[] = new int[4];
					for (int k = 0; k < dip.length; k++) {
						dip[k] = datainputstream.readByte() & 0xff;
					}
					redirectIp = AppUtils.joinDotted(dip);
					AppUtils.logDebug("TuisongService", "redirectIP = " + redirectIp);
					redirectPort = datainputstream.readShort() & 0xffff;
					AppUtils.logDebug("TuisongService", "redirectPort = " + redirectPort);
				}
				break;

			case 3:
			case 4:
				AppUtils.logDebug("TuisongService", "----------------MSG_MSG_RECEIVE|MSG_MSG_GET---------------");
				// len is masked to unsigned, so a short of -1 reads 65535 bytes.
				final byte tempdata[] = new byte[len & 0xffff];
				AppUtils.printDebug("--------------tempdata--------------");
				for (int l = 0; l < tempdata.length; l++) {
					tempdata[l] = datainputstream.readByte();
				}
				AppUtils.printDebug("--------------华丽丽的分割线--------------");
				data = new String(tempdata, "UTF-8");
				AppUtils.logDebug("TuisongService", "data = " + data);
				try {
					// If parsing throws, message stays null and the raw text is kept only in data.
					message = new ContentInfo(new ItemParser(data));
				} catch (WrappedException e) {
					e.printStackTrace();
				}
				break;
			}

		} catch (IOException e)	{
			// A short stream ends decoding; fields read so far keep their values and the rest stay
			// at their defaults.
			e.printStackTrace();
		}
	}
}
