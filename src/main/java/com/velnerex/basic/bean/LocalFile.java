package com.velnerex.basic.bean;

import java.io.Serializable;

/**
 * A recorded video (flag 1) or snapshot (flag 0) on local storage.
 */
public class LocalFile implements Serializable {
    private String CreateDate;
    private String FileName;
    private String FilePath;
    private int Flag;
    private String fileVideoImagePath;
    private long Duration;

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        this.CreateDate = createDate;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        this.FileName = fileName;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        this.FilePath = filePath;
    }

    public int getFlag() {
        return Flag;
    }

    public void setFlag(int flag) {
        this.Flag = flag;
    }

    public String getfileVideoImagePath() {
        return fileVideoImagePath;
    }

    public void setfileVideoImagePath(String fileVideoImagePath) {
        this.fileVideoImagePath = fileVideoImagePath;
    }

    public long getDuration() {
        return Duration;
    }

    public void setDuration(long duration) {
        this.Duration = duration;
    }

}
