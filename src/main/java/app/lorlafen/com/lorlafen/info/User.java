package app.lorlafen.com.lorlafen.info;

/**
 * 设备成员（由成员页根据当前用户和分享列表组成）
 */
public class User {

    private String userId;
    private String name;
    private String phone;
    private String avatar;
    private boolean manager;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isManager() {
        return manager;
    }

    public void setManager(boolean manager) {
        this.manager = manager;
    }
}
