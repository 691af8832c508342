/*
 * Parsed from the engine's media reply into a nested chain: media, device, playback-list-info,
 * then a p-list of playback-info entries. Every level is optional, so getDevice,
 * getPlaybackListInfo and getpList may each return null, and a caller must check each step before
 * reading an index.
 */
package com.huawei.fast.voip.bean;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The engine's audio caps: its playback devices.
 */
@Root(name = "media")
public class AudioCapsBean {

    @Element(name = "device", required = false)
    private Device device;

    public Device getDevice() {
        return device;
    }

    @Root(name = "device")
    public static class Device {

        @Element(name = "playback-list-info", required = false)
        private PlaybackListInfo playbackListInfo;

        public PlaybackListInfo getPlaybackListInfo() {
            return playbackListInfo;
        }
    }

    @Root(name = "playback-list-info")
    public static class PlaybackListInfo {

        @ElementList(name = "p-list", required = false)
        private List<PlaybackInfo> pList;

        public List<PlaybackInfo> getpList() {
            return pList;
        }
    }

    @Root(name = "playback-info")
    public static class PlaybackInfo {

        @Element(name = "index", required = false)
        private int index;

        /**
         * An entry without an index element reads as 0, which looks the same as a real index 0.
         */
        public int getIndex() {
            return index;
        }
    }
}
