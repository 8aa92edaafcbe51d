/*
 * Device stand-in: a plain replacement for the car audio processor, the one host the app talks to.
 * It is not the device. It listens on loopback, reads each frame the app sends (a 9-byte header:
 * FrameType, DeviceID, UserID, DataType, ChannelID, DataID, PCFadeInFadeOutFlg, PcCustom, DataLen;
 * then DataLen data bytes), keeps its own table of which zone each channel is in and prints each
 * frame and the zone of every channel it carried. It answers nothing.
 * Run: java stubs/DeviceStandIn.java [port]   (the default, 8899, is MacCfg.DevicePort's)
 */
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;

public class DeviceStandIn {

    static final String[] HEADER = {"FrameType", "DeviceID", "UserID", "DataType", "ChannelID", "DataID",
            "PCFadeInFadeOutFlg", "PcCustom", "DataLen"};
    // The zone of each channel: 0 is zone one, 64 zone two. Two groups of 8 channels.
    static final int[] zone = new int[16];

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8899;
        try (ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress())) {
            System.out.println("device stand-in listening on " + server.getLocalSocketAddress());
            while (true) {
                try (Socket socket = server.accept()) {
                    DataInputStream in = new DataInputStream(socket.getInputStream());
                    int first;
                    while ((first = in.read()) != -1) {
                        readFrame(in, first);
                    }
                } catch (EOFException e) {
                    System.out.println("frame cut short");
                }
            }
        }
    }

    static void readFrame(DataInputStream in, int first) throws IOException {
        int[] header = new int[HEADER.length];
        header[0] = first;
        for (int i = 1; i < header.length; i++) {
            header[i] = in.readUnsignedByte();
        }
        int[] data = new int[header[8]];
        for (int i = 0; i < data.length; i++) {
            data[i] = in.readUnsignedByte();
        }
        StringBuilder line = new StringBuilder("frame");
        for (int i = 0; i < header.length; i++) {
            line.append(' ').append(HEADER[i]).append('=').append(header[i]);
        }
        System.out.println(line + " data=" + Arrays.toString(data));
        int group = header[4] - 6;
        if (header[3] == 9 && (group == 0 || group == 1)) {
            for (int i = 0; i < data.length && i < 8; i++) {
                int channel = group * 8 + i;
                zone[channel] = data[i];
                String name = zone[channel] == 0 ? "zone one" : zone[channel] == 64 ? "zone two" : "zone " + zone[channel];
                System.out.println("  channel " + channel + " (CH" + (channel + 1) + "): " + name);
            }
        }
    }
}
