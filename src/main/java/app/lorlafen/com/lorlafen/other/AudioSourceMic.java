package app.lorlafen.com.lorlafen.other;

/**
 * 麦克风音源。微聊页面只持有它并在取消录音时关闭；录音由Mp3Recorder完成，
 * 这里没有打开任何设备，所以关闭时没有要释放的东西。
 */
public class AudioSourceMic {

    public void Close() {
    }
}
