/*
 * Holds one push packet decoded from a byte array. parse reads big-endian fields with
 * DataInputStream in fixed order: a header byte; version, command ID and client random ID as
 * shorts; a 32-byte ASCII MD5 string; an int send time; and a short payload length. It builds a
 * PushPacket from the rest of the stream when the length is positive. It then removes pending
 * entries in TuisongService.messages whose messageId equals the random ID. A header other than 2
 * or 3 stops parsing; read errors are printed, leaving whatever fields were filled so far.
 */
package unnamed;

import cn.zhui.push.TuisongService;

import com.brilevio.amazon.client2231547.MyApplication;
import com.brilevio.amazon.client2231547.R;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 *
 * 推送的消息
 *
 */
public final class PushMessage {
    /**
    * 数据包格式
    */
    private byte hand; /* 包头类型 */
    public short version; /* 版本号 */
    public short cmdId; /* 命令ID */
    public short randomId; /* 客户端随机码 */
    public String md5; /* MD5的ASCII编码 */
    public int time; /* 发送时间time */

    /**
     * Null unless the length field was positive; PushPacket reads its bytes from the same stream,
     * right after the header fields.
     */
    public PushPacket payload; // 包内容

    /**
     * 解析二进制数据
     */
    public void parse(byte[] bytData) {

        // 内存流
        ByteArrayInputStream is = new ByteArrayInputStream(bytData);

        // 数据流
        DataInputStream dis = new DataInputStream(is);

        try {
            // 解析整包的消息

            /* 包头类型 */
            AppUtils.logDebug("TuisongService", "getMsgData");
            hand = dis.readByte();
            AppUtils.logDebug("TuisongService", "hand = "+hand);

            // Only header types 2 and 3 are parsed; any other leaves every field but hand at its
            // earlier value.
            if(hand != 2 && hand != 3) {
                dis.close();
                is.close();
            } else {
                /* 版本号 */
                version = dis.readShort();
                AppUtils.logDebug("TuisongService", "vison = "+version);

                /* 命令ID */
                cmdId = dis.readShort();
                AppUtils.logDebug("TuisongService", "cmdID = "+cmdId);

                /* 客户端随机码 */
                randomId = dis.readShort();
                AppUtils.logDebug("TuisongService", "randomID = "+randomId);

                /* MD5 */
                byte[] tempByte = new byte[32];
                // The MD5 field is a fixed 32 bytes, the width of a hex digest, read one byte at a
                // time.
                for (int i = 0; i < tempByte.length; i++) {
                    tempByte[i] = dis.readByte();
                }
                if(MyApplication.instance.getString(R.string.debugLog).equals("1")){
                    System.out.println();
                }
                try {
                    md5 = new String(tempByte, "US-ASCII");
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }
                AppUtils.logDebug("TuisongService", "MD5 = "+md5);

                /* 发送时间time */
                time = dis.readInt();
                AppUtils.logDebug("TuisongService", "time = "+time);

                /* 数据长度 */
                length = dis.readShort();
                AppUtils.logDebug("TuisongService", "length = "+length);

                // A zero or negative length skips the payload; because length is a signed short, a
                // value above 32767 on the wire reads as negative and is skipped too.
                if (length > 0) {
                    payload = new PushPacket(this, dis, cmdId, length);
                }
				// Each pending entry whose messageId equals this packet's randomId is removed from
				// the shared list.
				for (int i = 0;i < TuisongService.messages.size();i++) {
					if(randomId == ((AppUtils) TuisongService.messages.elementAt(i)).messageId) {
						AppUtils.logDebug("TuisongService", "removeMsg");
						TuisongService.messages.remove(i);//移除一条消息，因为已经完成解析
					}
				}
				AppUtils.logDebug("TuisongService", "MSG size = "+TuisongService.messages.size());
                AppUtils.logDebug("TuisongService", "--------------华丽丽的分割线--------------");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private short length;
}
