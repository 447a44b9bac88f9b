package app.lorlafen.com.lorlafen.info;

/**
 * 消息列表项（消息中心只声明了该类型的列表，未填充）
 */
public class MessageListData {
}
