// Stand-in for the Roobo SDK's account manager (not served by any registry): accounts, members and babies of the current device, in RooboCloud.
package com.roobo.sdk.account;

import android.content.Context;

import com.roobo.basic.net.ResultListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import standin.roobo.RooboCloud;

public class AccountManager {

    public static class BabyMessage {
        public String babyID;
        public String nickName;
        public String birthday;
        public String gender;
    }

    public AccountManager(Context context) {
    }

    /** The CMS has checked the password and issued cmsSession; the account is made on first use. */
    public void loginEx(String phone, String pwd, String cmsSession, ResultListener l) {
        if (phone == null || phone.isEmpty() || cmsSession == null || cmsSession.isEmpty()) {
            RooboCloud.fail(l, -1, "参数错误");
            return;
        }
        RooboCloud.User u = RooboCloud.userByPhone(phone);
        u.token = UUID.randomUUID().toString();
        RooboCloud.ok(l, RooboCloud.map("userId", u.userId, "token", u.token));
    }

    public void setPushToken(String token, ResultListener l) {
        RooboCloud.User u = RooboCloud.me(l);
        if (u == null) return;
        u.pushToken = token;
        RooboCloud.ok(l, null);
    }

    /** Adds the account of phone to the current device (-314: already a member). */
    public void inviteUser(String phone, ResultListener l) {
        RooboCloud.Device d = RooboCloud.managed(l);
        if (d == null) return;
        RooboCloud.User u = RooboCloud.userByPhone(phone);
        if (d.users.containsKey(u.userId)) {
            RooboCloud.fail(l, -314, "该用户已是成员");
            return;
        }
        d.users.put(u.userId, false);
        RooboCloud.addNotice(d, phone + "加入了设备");
        RooboCloud.ok(l, null);
    }

    /** Removes a member from the current device (-312: not a member). */
    public void deleteUser(String userId, ResultListener l) {
        RooboCloud.Device d = RooboCloud.managed(l);
        if (d == null) return;
        if (!d.users.containsKey(userId)) {
            RooboCloud.fail(l, -312, "该用户不是设备成员");
            return;
        }
        if (d.users.get(userId)) {
            RooboCloud.fail(l, -1, "不能移除管理员");
            return;
        }
        d.users.remove(userId);
        d.remarks.remove(userId);
        RooboCloud.addNotice(d, RooboCloud.userById(userId).phone + "已被移出设备");
        RooboCloud.ok(l, null);
    }

    /** Hands the manager role of the current device to a member. */
    public void changeManager(String userId, ResultListener l) {
        RooboCloud.Device d = RooboCloud.managed(l);
        if (d == null) return;
        if (!d.users.containsKey(userId)) {
            RooboCloud.fail(l, -312, "该用户不是设备成员");
            return;
        }
        ArrayList<String> ids = new ArrayList<>(d.users.keySet());
        d.users.clear();
        d.users.put(userId, true);
        for (String id : ids) {
            if (!id.equals(userId)) d.users.put(id, false);
        }
        RooboCloud.addNotice(d, RooboCloud.userById(userId).phone + "成为了管理员");
        RooboCloud.ok(l, null);
    }

    public void updateUserRemark(String userId, String remark, ResultListener l) {
        RooboCloud.Device d = RooboCloud.device(l);
        if (d == null) return;
        if (!d.users.containsKey(userId)) {
            RooboCloud.fail(l, -312, "该用户不是设备成员");
            return;
        }
        d.remarks.put(userId, remark);
        RooboCloud.ok(l, null);
    }

    /** data: [{babyId, nickname, birthday, sex, img, tags}] */
    public void getBabyList(ResultListener l) {
        RooboCloud.Device d = RooboCloud.device(l);
        if (d == null) return;
        RooboCloud.ok(l, d.babies);
    }

    public void addBabyInfo(BabyMessage m, ResultListener l) {
        RooboCloud.Device d = RooboCloud.device(l);
        if (d == null) return;
        RooboCloud.Baby b = new RooboCloud.Baby();
        b.babyId = String.valueOf(RooboCloud.newId());
        fill(b, m);
        d.babies.add(b);
        RooboCloud.ok(l, RooboCloud.map("babyId", b.babyId));
    }

    public void editBabyInfo(BabyMessage m, ResultListener l) {
        RooboCloud.Device d = RooboCloud.device(l);
        if (d == null) return;
        RooboCloud.Baby b = baby(d, m.babyID, l);
        if (b == null) return;
        fill(b, m);
        RooboCloud.ok(l, null);
    }

    public void deleteBabyInfo(ArrayList<String> babyIds, ResultListener l) {
        RooboCloud.Device d = RooboCloud.device(l);
        if (d == null) return;
        for (Iterator<RooboCloud.Baby> it = d.babies.iterator(); it.hasNext(); ) {
            if (babyIds.contains(it.next().babyId)) it.remove();
        }
        RooboCloud.ok(l, null);
    }

    public void uploadBabyAvatar(String babyId, String path, ResultListener l) {
        RooboCloud.Device d = RooboCloud.device(l);
        if (d == null) return;
        RooboCloud.Baby b = baby(d, babyId, l);
        if (b == null) return;
        b.img = path;
        RooboCloud.ok(l, RooboCloud.map("img", b.img));
    }

    /** data: the catalogue's growth model {des, tips, mod:[{id, name, features, tags, resources}]} */
    public void getGrowthModel(String babyId, ResultListener l) {
        RooboCloud.Device d = RooboCloud.device(l);
        if (d == null) return;
        if (baby(d, babyId, l) == null) return;
        RooboCloud.ok(l, RooboCloud.catalogue().growthModel.toString());
    }

    /** data: {messages:[{id, content, time, thumb, type, length}]}, the ones newer than maxId. */
    public void getBabySharedList(String maxId, ResultListener l) {
        RooboCloud.Device d = RooboCloud.device(l);
        if (d == null) return;
        List<RooboCloud.Moment> list = new ArrayList<>();
        for (RooboCloud.Moment m : d.moments) {
            if (Integer.parseInt(m.id) > Integer.parseInt(maxId)) list.add(m);
        }
        RooboCloud.ok(l, RooboCloud.map("messages", list));
    }

    private static void fill(RooboCloud.Baby b, BabyMessage m) {
        b.nickname = m.nickName;
        b.birthday = m.birthday;
        b.sex = m.gender;
    }

    private static RooboCloud.Baby baby(RooboCloud.Device d, String babyId, ResultListener l) {
        for (RooboCloud.Baby b : d.babies) {
            if (b.babyId.equals(babyId)) return b;
        }
        RooboCloud.fail(l, -1, "宝宝不存在");
        return null;
    }
}
