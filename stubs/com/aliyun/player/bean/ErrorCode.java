// Stand-in for com.aliyun.player.bean.ErrorCode (Aliyun player SDK, vendor-only, not reachable here). The numeric
// values are this stand-in's own.
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_UNKNOWN_ERROR(0x20000001),
    ERROR_GENERAL_EIO(0x20010005),
    ERROR_DEMUXER_OPENURL(0x20020001),
    ERROR_DEMUXER_NO_VALID_STREAM(0x20020002),
    ERROR_DEMUXER_OPENSTREAM(0x20020003),
    ERROR_DATASOURCE_EMPTYURL(0x20030001),
    ERROR_NETWORK_COULD_NOT_CONNECT(0x20040001),
    ERROR_NETWORK_UNKNOWN(0x20040002),
    ERROR_NETWORK_CONNECT_TIMEOUT(0x20040003),
    /** No decoder for the stream: what every source gets here. */
    ERROR_CODEC_VIDEO_NOT_SUPPORT(0x20050001);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
