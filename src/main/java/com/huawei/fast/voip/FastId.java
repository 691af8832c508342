/*
 * Defines integer command and notification codes, plus brace-wrapped GUID-form strings, as
 * compile-time constants grouped into nested holder classes, one class per subsystem. The classes
 * hold no state and have no methods. A value only has meaning together with its group, because the
 * same numbers recur across groups: 0x00010000 appears in both EGUIID and ESYSID, and 1 appears in
 * every int group except those two. Several groups declare a BASEID one below their first real
 * code. In EREGID and ECALLID, an NTF_BASEID of 0x0FFF marks where notifications begin.
 * EMESSAGEID, EPRESID and EMEDIAID instead mix command, response and notification codes with no
 * dividing value.
 */
package com.huawei.fast.voip;

/**
 * The outer class is final and holds only nested static classes, so constants are read as
 * FastId.ECALLID.FAST_CALL_CMD_NEW and so on. Because each int is a static final primitive
 * initialised with a literal, Java inlines it into every class that reads it, so changing a value
 * requires recompiling those readers too.
 */
public final class FastId
{
    
    /**
     * GUI codes sit just above E_GUI_ID_BASEID. The first, E_GUI_ID_EXPRESS_SYSTEM_SETTING, is
     * 0xFFFF + 1 = 0x00010000, and the last, E_GUI_ID_EXPRESS_UNINITIALIZE, is 0x0001000C, with no
     * gaps in between.
     */
    public static final class EGUIID
    {
        public static final int E_GUI_ID_BASEID                = 0x0000FFFF;
        public static final int E_GUI_ID_EXPRESS_SYSTEM_SETTING        = 0x00010000;
        
        public static final int E_GUI_ID_EXPRESS_REG_SUCCESS       = 0x00010001;
        
        public static final int E_GUI_ID_EXPRESS_BEABOUTTO_DEREG       = 0x00010002;
        
        public static final int E_GUI_ID_EXPRESS_DRREG             = 0x00010003;
        
        public static final int E_GUI_ID_EXPRESS_LOGIN_SUCCESS         = 0x00010004;
        
        public static final int E_GUI_ID_EXPRESS_POC_SETTING           = 0x00010005;
        
        public static final int E_GUI_ID_EXPRESS_EXIT              = 0x00010006;

        public static final int E_GUI_ID_EXPRESS_BEFORE_DEREG          = 0x00010007;

        public static final int E_GUI_ID_EXPRESS_CANCEL_DEREG          = 0x00010008;
        
        public static final int E_GUI_ID_EXPRESS_CALL_START            = 0x00010009;
        
        public static final int E_GUI_ID_EXPRESS_CALL_STOP             = 0x0001000A;
        
        public static final int E_GUI_ID_EXPRESS_DNS_CONFIG            = 0x0001000B;
        
        public static final int E_GUI_ID_EXPRESS_UNINITIALIZE          = 0x0001000C;
    }
    
    /**
     * Uses the same BASEID 0x0000FFFF and the same starting value as EGUIID, so
     * FAST_SYSTEM_CMD_INIT and E_GUI_ID_EXPRESS_SYSTEM_SETTING are both 0x00010000, and
     * FAST_SYSTEM_CMD_LOGSWITCH equals E_GUI_ID_EXPRESS_LOGIN_SUCCESS at 0x00010004. A bare int
     * cannot show which of the two groups it came from.
     */
    public static final class ESYSID
    {
        /**
         * command ids
         */
        public static final int FAST_SYSTEM_CMD_BASEID      = 0x0000FFFF;
        
        public static final int FAST_SYSTEM_CMD_INIT        = 0x00010000;
        
        public static final int FAST_SYSTEM_CMD_UNINIT      = 0x00010001;
        
        public static final int FAST_SYSTEM_CMD_ACTIVE      = 0x00010002;
        
        public static final int FAST_SYSTEM_CMD_INACTIVE    = 0x00010003;
        
        public static final int FAST_SYSTEM_CMD_LOGSWITCH    = 0x00010004;
    }

    /**
     * Command codes run 0x0001 to 0x0004 with no command base value, and notification codes start
     * at FAST_REGISTER_NTF_BASEID + 1 = 0x1000. Every command here is therefore below 0x0FFF and
     * every notification above it.
     */
    public static final class EREGID            
    {
        /**
         * command ids
         */
        
        public static final int  FAST_REGISTER_CMD_CONFIG                  = 0x0001;

       
        /**
         * A separate code from FAST_REGISTER_CMD_CONFIG despite the similar name: 0x0002 here
         * versus 0x0001 there.
         */
        public static final int  FAST_REGISTER_CMD_CONFIGURE                = 0x0002;
        
        public static final int  FAST_REGISTER_CMD_REGISTER                 = 0x0003;

        public static final int  FAST_REGISTER_CMD_DEREGISTER               = 0x0004;
                
        public static final int  FAST_REGISTER_NTF_BASEID                  = 0x0FFF;
        
        public static final int  FAST_REGISTER_NTF_REGISTER_RSP            = 0x1000;
        
        public static final int  FAST_REGISTER_NTF_DEREGISTER_RSP          = 0x1001;
        
        public static final int  FAST_REGISTER_NTF_REGSTATE                = 0x1002;
        
        /**
         * This is the highest registration notification, 0x1003, so the notification run is 0x1000
         * to 0x1003 with no gaps.
         */
        public static final int  FAST_REGISTER_NTF_SERVICE_LOST                = 0x1003;
    }
    
    /**
     * Unlike the other groups, these are String constants written in brace-wrapped GUID form. They
     * are literal text, so any String.equals match against them is case-sensitive, and letter
     * case, such as the lowercase a in FAST_COM_MEDIA_ID, must be kept as written.
     */
    public static final class FASTCOMID
    {
        public static final String  FAST_COM_REF_ID                = "{1592BAB1-32A0-4D6C-8386-26112EBE6D7E}";
        
        public static final String  FAST_COM_SIPSTACK_ID           = "{3F765D68-5BE7-4BF1-A413-A02AF614461B}";
        
        public static final String  FAST_COM_CALL_ID               = "{C45D3E81-2382-4C22-9BC6-4BDDBEF110CB}";
        
        public static final String  FAST_COM_REGISTER_ID           = "{8836E13D-A307-43DF-8C88-B7783DC728BF}";

        public static final String  FAST_COM_PRES_ID               = "{8AB103E5-759D-4703-85B3-6B962634DB5F}";
               
        public static final String  FAST_COM_SUBSCRIBE_ID          = "{C560987C-AD84-40B7-8D17-84583CC090ED}";       
        
        public static final String  FAST_COM_MESSAGE_ID            = "{945D36AE-99D9-4A87-8CF7-3505254623AE}";
        
        public static final String  FAST_COM_MEDIA_ID              = "{9738FC28-424D-4a18-BA87-FCB19C629A14}";
        
        public static final String  FAST_COM_XCAPSERVICE_ID        = "{EA0D7A49-9354-4607-8B79-DB671A2F45E2}";
        
        public static final String  FAST_SC_BROADCAST_ID           = "{79A93AC2-47E8-4985-A75B-7EC4C79C0FD0}";
    }
    
    public static final class ESIPXID
    {
        public static final int  FAST_SIPSTACK_CMD_INIT               = 0x0001;
        
        public static final int  FAST_SIPSTACK_CMD_CONFIG             = 0x0002;

        /**
         * Holds 3, one more than the highest command code FAST_SIPSTACK_CMD_CONFIG = 0x0002. It is
         * a literal, not computed from the others, so it does not change by itself when a command
         * is added.
         */
        public static final int  E_SIPX_FUN_COUNT                     = 0x0003;
    }
      
    /**
     * Plain decimal codes 0 to 33, each used once with no gaps. Commands (E_MSG_CMD_) and
     * notifications (E_MSG_NTF_) are interleaved: commands 0 to 12, notifications 13 to 24,
     * commands 25 to 28, notification 29, then 30 to 33 alternating. No range test separates the
     * two kinds; only the name prefix does.
     */
    public static final class EMESSAGEID
    {
        public static final int  E_MSG_CMD_SEND_MESSAGE                             = 0;
        
        public static final int  E_MSG_CMD_TRANSFER_FILE                            = 1;
        
        public static final int  E_MSG_CMD_MODIFY_TIMEDMSG                        =2;
        /* 取消发送消息 */
        public static final int  E_MSG_CMD_CANCEL_SENDING_MESSAGE                 =3;
        public static final int  E_MSG_CMD_CANCEL_RECEIVING_MESSAGE                 =4;
        public static final int  E_MSG_CMD_SEND_INVITE_STATE                       =5;
        // SS response
        public static final int  E_MSG_CMD_SEND_ACK                =6;
        /* 支持取回缺失的消息 */
        public static final int E_MSG_CMD_DOWNLOAD_HISTORY_MESSAGE=7;
        public static final int E_MSG_CMD_DOWNLOAD_ONE_HISTORY_MESSAGE=8;
        public static final int E_MSG_CMD_DOWNLOAD_TIMED_MESSAGE = 9;
        public static final int E_MSG_CMD_CANCEL_TIMED_MESSAGE=10;
        // GuageFile download
        public static final int E_MSG_CMD_CANCEL_DOWNLOAD_MESSAGE = 11;
        // 删除消息功能的接口
        public static final int E_MSG_CMD_DELETE_HISTORY_MESSAGE=12;
       
        // SS notify
        public static final int E_MSG_NTF_ARRIVAL_MESSAGE                   = 13;
        // SS to obtain the list of compensate messages
        public static final int E_MSG_NTF_ARRIVAL_HISTORYMESSAGE = 14;
        // SS to obtain timed message state
        public static final int E_MSG_NTF_ARRIVAL_TIMEDMESSAGE = 15;
        
        // SS input response
        public static final int E_MSG_NTF_ARRIVAL_RESPONSE = 16;
        // SS input response
        public static final int E_MSG_NTF_ARRIVAL_REPORT = 17;
        // SS input invite
        public static final int E_MSG_NTF_ARRIVAL_INVITE = 18;
       
        // SS input Guage message
        public static final int E_MSG_NTF_RECEIVE_GUAGE = 19;
        public static final int E_MSG_NTF_SEND_GUAGE=20;
        public static final int E_MSG_NTF_RECEIVE_BYE = 21;
        public static final int E_MSG_NTF_CANCEL_TIMED_MESSAGE_RESULT = 22;
        
        public static final int E_MSG_NTF_RECEIVE_INVITE_RSP = 23;
        // 删除消息功能的接口
        public static final int E_MSG_NTF_DEL_HISTORY_MESSAGE_RESULT = 24;

        /**
         * These commands resume numbering after the notification block ends at 24, so they carry
         * higher codes than most notifications in this group.
         */
        public static final int E_MSG_CMD_DOWNLOAD_HISTORY_MESSAGES=25;
        public static final int E_MSG_CMD_DOWNLOAD_HISTORY_MESSAGE_LIST=26;
        public static final int E_MSG_CMD_STOP_DOWNLOAD_MESSAGE = 27;
        public static final int E_MSG_CMD_DELETE_HISTORY_MESSAGES = 28;
        public static final int E_MSG_NTF_ARRIVAL_HISTORYMESSAGE_LIST = 29;
        
        // send invite tv
        public static final int E_MSG_CMD_INVITE_TV=30;
        /**
         * The invite-TV codes alternate kind: 30 is a command, 31 a notification, 32 a command
         * response, 33 a notification response. 33 is the highest message code, so the next free
         * value is 34.
         */
        public static final int E_MSG_NTF_INVITE_TV=31;
        public static final int E_MSG_CMD_INVITE_TV_RESPONSE=32;
        public static final int E_MSG_NTF_INVITE_TV_RESPONSE=33;

    }
    
    /**
     * Commands start at FAST_CALL_CMD_BASEID + 1 = 0x01 and notifications at FAST_CALL_NTF_BASEID
     * + 1 = 0x1000, the same layout as EREGID. For every code here, a value above 0x0FFF is a
     * notification and one below it is a command.
     */
    public static final class ECALLID
    {
        public static final int FAST_CALL_CMD_BASEID                       = 0x00000000;
        
        public static final int FAST_CALL_CMD_CONFIG                       = 0x00000001;      
        
        public static final int FAST_CALL_CMD_NEW                          = 0x00000002;
        
        public static final int FAST_CALL_CMD_ANSWER                       = 0x00000003;
        
        public static final int FAST_CALL_CMD_CLOSE                        = 0x00000004;
        
        public static final int FAST_CALL_CMD_HOLD                         = 0x00000005;     
        
        public static final int FAST_CALL_CMD_RETRIEVE                     = 0x00000006;

        public static final int FAST_CALL_CMD_TRANSFER                     = 0x00000007;
        
        public static final int FAST_CALL_CMD_DEFLECT                      = 0x00000008;

        public static final int FAST_CALL_CMD_SESSION_MODIFY               = 0x00000009;

        public static final int FAST_CALL_CMD_SESSION_MODIFY_ANSWER        = 0x0000000A;
        
        public static final int FAST_CALL_CMD_SESSION_MODIFY_CANCEL        = 0x0000000B;

        public static final int FAST_CALL_CMD_SESSION_MODIFY_DECLINE       = 0x0000000C;
        
        /**
         * Command numbering jumps from 0x0C to 0x22, then to 0x26. Nothing in this class takes
         * 0x0D to 0x21 or 0x23 to 0x25.
         */
        public static final int FAST_CALL_CMD_GET_REMOTENUM               = 0x00000022;
        
        public static final int FAST_CALL_CMD_GET_STATE                     =0x00000026;
                
        public static final int FAST_CALL_NTF_BASEID                       = 0x00000FFF;

        public static final int FAST_CALL_NTF_INCOMING                     = 0x00001000;

        public static final int FAST_CALL_NTF_PROGRESS                     = 0x00001001;

        public static final int FAST_CALL_NTF_RINGING                      = 0x00001002;

        public static final int FAST_CALL_NTF_FORWARD                      = 0x00001003;

        public static final int FAST_CALL_NTF_QUEUE                        = 0x00001004;

        public static final int FAST_CALL_NTF_QUEUED                       = 0x00001005;

        public static final int FAST_CALL_NTF_ALERTING                     = 0x00001006;
        
        public static final int FAST_CALL_NTF_ANSWERED                     = 0x00001007;

        public static final int FAST_CALL_NTF_TALKING                      = 0x00001008;

        public static final int FAST_CALL_NTF_CLOSED                       = 0x00001009;

        public static final int FAST_CALL_NTF_HOLDING                      = 0x0000100A;

        public static final int FAST_CALL_NTF_HELD                         = 0x0000100B;

        public static final int FAST_CALL_NTF_RETRIEVED                    = 0x0000100C;

        public static final int FAST_CALL_NTF_HOLD_FAILURE                 = 0x0000100D;

        public static final int FAST_CALL_NTF_RETRIEVE_FAILURE             = 0x0000100E;

        public static final int FAST_CALL_NTF_SESSION_MODIFY_PROGRESS      = 0x0000100F;

        public static final int FAST_CALL_NTF_SESSION_MODIFY_ALERTING      = 0x00001010;

        public static final int FAST_CALL_NTF_SESSION_MODIFIED             = 0x00001011;

        public static final int FAST_CALL_NTF_SESSION_MODIFY_RINGING       = 0x00001012;

        /**
         * Numbering skips 0x1013, going from FAST_CALL_NTF_SESSION_MODIFY_RINGING at 0x1012
         * straight to 0x1014.
         */
        public static final int FAST_CALL_NTF_SESSION_MODIFIED_CANCELLED   = 0x00001014;

        public static final int FAST_CALL_NTF_SESSION_MODIFY_FAILURE       = 0x00001015;

        public static final int FAST_CALL_NTF_TRANSFER_FAILURE             = 0x00001016;

        public static final int FAST_CALL_NTF_INFO                         = 0x00001017;

        public static final int FAST_CALL_NTF_IGNORE                       = 0x00001018;
        
        /**
         * Numbering skips 0x1019, and this is the highest call notification code at 0x101A.
         */
        public static final int FAST_CALL_NTF_TRANSFER_SUCCESS = 0x0000101A;
    };
    
    /**
     * Requests, responses and notifications share one run from 0x00 to 0x14, with no base value
     * between them. Eight of the eleven _REQ codes have an _RSP partner; SUB_WATCHER,
     * INITIAL_SUBRLS and REFRESH_SUBRLS do not. The offset between partners varies: PUB_PRES goes
     * from 0x00 to 0x0B (+11), but ADD_FRND goes from 0x03 to 0x0D (+10), so a response code
     * cannot be computed from its request code.
     */
    public static final class EPRESID
    {
        public static final int  E_PS_CMD_PUB_PRES_REQ              =  0x00000000;

        public static final int  E_PS_CMD_GET_RLS_REQ               =  0x00000001;

        public static final int  E_PS_CMD_SUB_WATCHER_REQ           =  0x00000002;

        public static final int  E_PS_CMD_ADD_FRND_REQ              =  0x00000003;
        
        public static final int  E_PS_CMD_DEL_FRND_REQ              =  0x00000004;

        public static final int  E_PS_CMD_SUB_ONCE_REQ              =  0x00000005;
        
        public static final int  E_PS_CMD_PUT_RULE_REQ              =  0x00000006;

        public static final int  E_PS_CMD_DEL_RULE_REQ              =  0x00000007;

        public static final int  E_PS_CMD_GET_RULE_REQ              =  0x00000008;

        public static final int  E_PS_CMD_INITIAL_SUBRLS_REQ        =  0x00000009;

        public static final int  E_PS_CMD_REFRESH_SUBRLS_REQ        =  0x0000000A;

        public static final int  E_PS_CMD_PUB_PRES_RSP              =  0x0000000B;

        public static final int  E_PS_CMD_GET_RLS_RSP               =  0x0000000C;

        public static final int  E_PS_CMD_ADD_FRND_RSP              =  0x0000000D;  

        public static final int  E_PS_CMD_DEL_FRND_RSP              =  0x0000000E;

        public static final int  E_PS_CMD_SUB_ONCE_RSP              =  0x0000000F;

        public static final int  E_PS_CMD_PUT_RULE_RSP              =  0x00000010;

        public static final int  E_PS_CMD_DEL_RULE_RSP              =  0x00000011;

        public static final int  E_PS_CMD_GET_RULE_RSP              =  0x00000012;

        /**
         * The two notifications take 0x13 and 0x14, directly after the last response code 0x12.
         */
        public static final int  E_PS_NTF_PRES                      =  0x00000013;

        public static final int  E_PS_NTF_WATCHER                   =  0x00000014; 
    };
    
    /**
     * Codes are neither contiguous nor listed in numeric order: 1 to 25, then 30, 40, 41, 43, 44
     * and 62. Notifications (14, 19 and 30) are mixed among the commands. Read together, the
     * inline notes give a channel sequence of OPEN (6), START (8), STOP (9), CLOSE (7), so call
     * order differs from numeric order.
     */
    public static final class EMEDIAID
    {
        public static final int E_MEDIA_CMD_CONFIG                 =  1;// 配置媒体引擎，在媒体引擎未启动前必须调用 FAST_Media_Engine_start(void)前
    	public static final int E_MEDIA_CMD_GET_AUDIO_CAPS         =  2;// 获取音频能力集
    	public static final int E_MEDIA_CMD_GET_VIDEO_CAPS         =  3;// 获取视频能力集
    	public static final int E_MEDIA_CMD_SET_AUDIO_CAPS         =  4;// 设置音频能力集
    	public static final int E_MEDIA_CMD_SET_VIDEO_CAPS         =  5;// 设置视频能力集
    	public static final int E_MEDIA_CMD_OPEN                   =  6;// 根据SDP打开媒体通道
    	public static final int E_MEDIA_CMD_CLOSE                  =  7;// 关闭媒体通道，必须在FAST_MEDIA_CMD_STOP指令被调用后调用
    	public static final int E_MEDIA_CMD_START                  =  8;// 启动媒体流，必须在FAST_MEDIA_CMD_OPEN指令被调用后调用
    	public static final int E_MEDIA_CMD_STOP                   =  9;// 停止媒体流
    	public static final int E_MEDIA_CMD_APPEND                 = 10;// 添加媒体流状态
    	public static final int E_MEDIA_CMD_REMOVE                 = 11;// 删除媒体流状态
    	public static final int E_MEDIA_CMD_HOLD                   = 12;// 保持媒体流
    	public static final int E_MEDIA_CMD_RETRIEVE               = 13;// 回复媒体流
    	public static final int E_MEDIA_NTF_FIRST_PACKET           = 14;// 接收到RTP包通知
    	public static final int E_MEDIA_CMD_GET_AUDIO_VOLUME       = 15;// 获取音量
    	public static final int E_MEDIA_CMD_SET_AUDIO_VOLUME       = 16;// 设置音量
    	public static final int E_MEDIA_CMD_GET_MICROPHONE_VOLUME  = 17;// 获取麦克风音量
    	public static final int E_MEDIA_CMD_SET_MICROPHONE_VOLUME  = 18;// 设置麦克风音量
    	public static final int E_MEDIA_NTF_END_FILE               = 19;// 播放文件结束通知 
    	/**
    	 * Start and end codes pair at varying distances. AUDIO_PREVIEW 20 with END_AUDIO_PREVIEW
    	 * 22, and VIDEO_PREVIEW 21 with 23, differ by 2, while LEAVE_WORD 24/25, PLAY_FILE 40/41
    	 * and RECORD 43/44 differ by 1.
    	 */
    	public static final int E_MEDIA_CMD_AUDIO_PREVIEW          = 20;// 开启音频预览
    	public static final int E_MEDIA_CMD_VIDEO_PREVIEW          = 21;// 开启视频预览
    	public static final int E_MEDIA_CMD_END_AUDIO_PREVIEW      = 22;// 关闭音频预览
    	public static final int E_MEDIA_CMD_END_VIDEO_PREVIEW      = 23;// 关闭视频预览
    	public static final int E_MEDIA_CMD_LEAVE_WORD             = 24;// 开启音频留言
    	public static final int E_MEDIA_CMD_END_LEAVE_WORD         = 25;// 关闭音频留言
    	/**
    	 * At 62 this is the largest media code, even though it is listed between 25 and 40. Any
    	 * range check over this group has to reach 62.
    	 */
    	public static final int E_MEDIA_CMD_REDIAL                 = 62;// redial
    	public static final int E_MEDIA_CMD_PLAY_FILE              = 40;// 播放音频文件
    	public static final int E_MEDIA_CMD_END_PLAY_FILE          = 41;// 关闭播放音频文件
    	
    	public static final int E_MEDIA_NTF_VIDEO_SCHEDULE         = 30;// 视频调度
    	/**
    	 * Recording takes 43 and 44, leaving 42 unassigned between E_MEDIA_CMD_END_PLAY_FILE at 41
    	 * and this code.
    	 */
    	public static final int E_MEDIA_CMD_START_RECORD           = 43;// 开始录音
    	public static final int E_MEDIA_CMD_STOP_RECORD            = 44;// 结束录音
    }
    
}
