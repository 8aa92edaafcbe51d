package com.bravinex.mt.pxe_x120.operation;

import static com.bravinex.mt.pxe_x120.datastruct.DataStruct.RcvDeviceData;
import static com.bravinex.mt.pxe_x120.datastruct.DataStruct.SendDeviceData;

import android.util.Log;

import com.bravinex.mt.pxe_x120.datastruct.DataStruct;
import com.bravinex.mt.pxe_x120.datastruct.FrameHeader;
import com.bravinex.mt.pxe_x120.datastruct.MacCfg;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DataOptUtil {

    private static final String TAG = "DataOptUtil";
    // The device link: frames go out on this one thread, in order, so the screen never waits.
    private static final ExecutorService sender = Executors.newSingleThreadExecutor();

    public static boolean IntArrLookupInt(int[] arr, int value) {
        for (int item : arr) {
            if (item == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * When U0SendFrameFlg is 1, packs SendDeviceData and its data into one frame, clears the flag
     * and hands the frame to the device link. The flag argument changes nothing.
     */
    public static void SendDataToDevice(boolean flag) {
        if (DataStruct.U0SendFrameFlg != 1) {
            return;
        }
        DataStruct.U0SendFrameFlg = 0;
        FrameHeader h = SendDeviceData;
        int[] header = {h.FrameType, h.DeviceID, h.UserID, h.DataType, h.ChannelID, h.DataID,
                h.PCFadeInFadeOutFlg, h.PcCustom, h.DataLen};
        final byte[] frame = new byte[header.length + h.DataLen];
        for (int i = 0; i < header.length; i++) {
            frame[i] = (byte) header[i];
        }
        if (h.DataType == 9) {
            // ChannelID 6 carries channels 0-7 of the zone table and ChannelID 7 channels 8-15.
            for (int i = 0; i < h.DataLen; i++) {
                frame[header.length + i] = (byte) RcvDeviceData.SYS.zone[(h.ChannelID - 6) * 8 + i];
            }
        }
        final String host = MacCfg.DeviceHost;
        final int port = MacCfg.DevicePort;
        sender.execute(new Runnable() {
            @Override
            public void run() {
                try (Socket socket = new Socket()) {
                    socket.connect(new InetSocketAddress(host, port), 3000);
                    socket.getOutputStream().write(frame);
                } catch (IOException e) {
                    Log.w(TAG, "device " + host + ":" + port + " not reached: " + e);
                }
            }
        });
    }
}
