/*
 * Serialized into the media element of the configuration, with a translocal child and an sdp
 * child, each dropped while null. Once a Translocal is set, port and addrType are written even if
 * unset, as 0, while addr is left out while null. Each of Sdp's two codec strings is left out
 * while null.
 */
package com.huawei.fast.voip.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The media component's configuration: the local transport and the SDP codecs.
 */
@Root(name = "media")
public class MediaConfig {

    @Element(name = "translocal", required = false)
    private Translocal translocal;

    @Element(name = "sdp", required = false)
    private Sdp sdp;

    public void setTranslocal(Translocal translocal) {
        this.translocal = translocal;
    }

    public void setSdp(Sdp sdp) {
        this.sdp = sdp;
    }

    @Root(name = "translocal")
    public static class Translocal {

        @Element(name = "addr", required = false)
        private String addr;

        @Element(name = "port", required = false)
        private int port;

        @Element(name = "addr-type", required = false)
        private int addrType;

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public void setPort(int port) {
            this.port = port;
        }

        public void setAddrType(int addrType) {
            this.addrType = addrType;
        }
    }

    @Root(name = "sdp")
    public static class Sdp {

        /**
         * Held as one string and written as given; this class neither splits nor checks the codec
         * text.
         */
        @Element(name = "audio-codec", required = false)
        private String audioCodec;

        @Element(name = "video-codec", required = false)
        private String videoCodec;

        public void setAudioCodec(String audioCodec) {
            this.audioCodec = audioCodec;
        }

        public void setVideoCodec(String videoCodec) {
            this.videoCodec = videoCodec;
        }
    }
}
