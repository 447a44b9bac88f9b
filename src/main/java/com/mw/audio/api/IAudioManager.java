package com.mw.audio.api;

public interface IAudioManager {

    public int DupluxOpen(IAudioFrameCb cb, int frameSize, int flag);

    public int DupluxClose();

    public void openInterCom();

    public void closeInterCom();

    public int InputStart();

    public int InputStop();

    public int InputSetVolume(int vol);

    public int OutputSetVolume(int vol);

    public int OutputPlay(short[] data);

    public int OutputPlay(byte[] samples, int size, int flags);
}
