/*
 * Built by the app and serialized into a media element that sets audio caps. The top level holds
 * call-id, device, codec, trans and bandwidth-index, and Device, Codec and Trans each carry their
 * own nested parts. A nested object left null is dropped from the XML together with all its
 * children, while every int field at any level is written even if never set. For example, a
 * setting with only setBandwidthIndex(2) becomes media with just bandwidth-index 2: no call-id,
 * device, codec or trans.
 */
package com.huawei.fast.voip.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The set audio caps command: devices, capture format, codec and transport.
 */
@Root(name = "media")
public class MediaAudioCapsSetting {

    /**
     * Left out of the XML until it is set.
     */
    @Element(name = "call-id", required = false)
    private Integer callId;

    @Element(name = "device", required = false)
    private Device device;

    @Element(name = "codec", required = false)
    private Codec codec;

    @Element(name = "trans", required = false)
    private Trans trans;

    /**
     * Always written, as 0 when never set, because it is an int rather than an Integer like
     * callId.
     */
    @Element(name = "bandwidth-index", required = false)
    private int bandwidthIndex;

    /**
     * Boxes the int, which makes call-id appear in the XML from then on.
     */
    public void setCallId(int callId) {
        this.callId = callId;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void setCodec(Codec codec) {
        this.codec = codec;
    }

    public void setTrans(Trans trans) {
        this.trans = trans;
    }

    public void setBandwidthIndex(int bandwidthIndex) {
        this.bandwidthIndex = bandwidthIndex;
    }

    /**
     * Written only after setDevice was called. Its int fields then appear as 0 if unset, while
     * infilename, playbackIndex and deviceOption are dropped while null.
     */
    @Root(name = "device")
    public static class Device {

        @Element(name = "capturer-index", required = false)
        private int capturerIndex;

        @Element(name = "clockrate", required = false)
        private int clockrate;

        @Element(name = "channel", required = false)
        private int channel;

        @Element(name = "bit", required = false)
        private int bit;

        @Element(name = "infilename", required = false)
        private String infilename;

        /**
         * A String, unlike capturerIndex, so it is left out while null instead of being written as
         * 0.
         */
        @Element(name = "playback-index", required = false)
        private String playbackIndex;

        @Element(name = "device-option", required = false)
        private DeviceOption deviceOption;

        public void setCapturerIndex(int capturerIndex) {
            this.capturerIndex = capturerIndex;
        }

        public void setClockrate(int clockrate) {
            this.clockrate = clockrate;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public void setBit(int bit) {
            this.bit = bit;
        }

        public void setInfilename(String infilename) {
            this.infilename = infilename;
        }

        public void setPlaybackIndex(String playbackIndex) {
            this.playbackIndex = playbackIndex;
        }

        public void setDeviceOption(DeviceOption deviceOption) {
            this.deviceOption = deviceOption;
        }
    }

    /**
     * Nested in device as device-option. Once the object is set, aec, agc and anc are always
     * written, 0 by default.
     */
    @Root(name = "device-option")
    public static class DeviceOption {

        @Element(name = "aec", required = false)
        private int aec;

        @Element(name = "agc", required = false)
        private int agc;

        @Element(name = "anc", required = false)
        private int anc;

        public void setAec(int aec) {
            this.aec = aec;
        }

        public void setAgc(int agc) {
            this.agc = agc;
        }

        public void setAnc(int anc) {
            this.anc = anc;
        }
    }

    /**
     * Written only after setCodec was called. name, pt and codecOption are dropped while null; the
     * five ints are always written.
     */
    @Root(name = "codec")
    public static class Codec {

        @Element(name = "datarate", required = false)
        private int datarate;

        @Element(name = "ingain", required = false)
        private int ingain;

        @Element(name = "inpitch", required = false)
        private int inpitch;

        @Element(name = "outgain", required = false)
        private int outgain;

        @Element(name = "outpitch", required = false)
        private int outpitch;

        @Element(name = "name", required = false)
        private String name;

        @Element(name = "pt", required = false)
        private String pt;

        @Element(name = "codec-option", required = false)
        private CodecOption codecOption;

        public void setDatarate(int datarate) {
            this.datarate = datarate;
        }

        public void setIngain(int ingain) {
            this.ingain = ingain;
        }

        public void setInpitch(int inpitch) {
            this.inpitch = inpitch;
        }

        public void setOutgain(int outgain) {
            this.outgain = outgain;
        }

        public void setOutpitch(int outpitch) {
            this.outpitch = outpitch;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPt(String pt) {
            this.pt = pt;
        }

        public void setCodecOption(CodecOption codecOption) {
            this.codecOption = codecOption;
        }
    }

    /**
     * Nested in codec as codec-option; once it is set, dvi and dvo are always written.
     */
    @Root(name = "codec-option")
    public static class CodecOption {

        @Element(name = "dvi", required = false)
        private int dvi;

        @Element(name = "dvo", required = false)
        private int dvo;

        public void setDvi(int dvi) {
            this.dvi = dvi;
        }

        public void setDvo(int dvo) {
            this.dvo = dvo;
        }
    }

    /**
     * Written as trans only after setTrans was called; localPort and qos then appear, 0 by
     * default.
     */
    @Root(name = "trans")
    public static class Trans {

        @Element(name = "local-port", required = false)
        private int localPort;

        @Element(name = "qos", required = false)
        private int qos;

        public void setLocalPort(int localPort) {
            this.localPort = localPort;
        }

        public void setQos(int qos) {
            this.qos = qos;
        }
    }
}
