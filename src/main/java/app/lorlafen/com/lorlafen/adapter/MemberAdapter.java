/*
 * Shows a member list in a RecyclerView and adds one extra row at the end that holds an add
 * button. setItems appends a blank User to the list to stand for that row. getItemViewType marks
 * the last position as type 1 and every other position as type 0, and onCreateViewHolder inflates
 * a different layout for each type. Member rows show a name, an avatar, a manager badge and a
 * marker for the signed-in account. Tapping a member row opens an edit popup, and which popup
 * appears depends on whether that member is a manager. Results are reported through the optional
 * MemberListener and AddMember callbacks.
 */
package app.lorlafen.com.lorlafen.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.activity.MemberActivity;
import app.lorlafen.com.lorlafen.info.User;
import app.lorlafen.com.lorlafen.other.GlideRoundTransform;
import app.lorlafen.com.lorlafen.windows.EditMember2Popup;
import app.lorlafen.com.lorlafen.windows.EditMemberPopup;
import app.lorlafen.com.lorlafen.windows.RemarkPopup;
import app.lorlafen.com.lorlafen.windows.RmMemberPopup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.roobo.sdk.SharedPreferencesUtil;
import com.roobo.sdk.account.AccountManager;

import java.util.List;

public class MemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private MemberActivity mContext;
    private LayoutInflater mLayoutInflater;
    private List<User> mItems;
    private AccountManager accountManager;
    private MemberListener memberListener;

    public MemberAdapter(MemberActivity activity) {
        mContext = activity;
        mLayoutInflater = LayoutInflater.from(mContext);
        accountManager = new AccountManager(mContext);

    }

    /**
     * This also removes the trailing blank entry, so the count drops to 0 and no add row appears
     * until setItems is called again.
     */
    public void clearItems() {
        if (mItems == null) {
            return;
        }
        mItems.clear();
        notifyDataSetChanged();
    }

    /**
     * The caller's list is kept and modified in place. For example, a list of 3 users becomes 4
     * entries: positions 0 to 2 bind as members and position 3 as the add row. Each call appends
     * another blank User, so the list passed in should not already end with one.
     */
    public void setItems(List<User> items) {
        mItems = items;
        User user = new User();
        mItems.add(user);
        notifyDataSetChanged();
    }

    /**
     * There is no bounds check; a position outside 0 to size-1 throws from List.get.
     */
    public User getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public int getItemCount() {
        // mItems is null until setItems is called, and returning 0 then also keeps getItemViewType
        // from reading a null list.
        if (mItems == null) {
            return 0;
        }

        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is type 1, so the add row always comes after the members. With an
        // empty member list, position 0 is the add row.
        if (position == mItems.size() - 1) {
            return 1;
        }
        return 0;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The cases match the only two values getItemViewType returns.
        switch (viewType) {
            case 0:
                View viewa = mLayoutInflater.inflate(R.layout.item_member, parent, false);
                return new MasterViewHolder(viewa);
            case 1:
                View view = mLayoutInflater.inflate(R.layout.item_mem_add, parent, false);
                return new ViewHolder(view);

        }
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows are recycled, so the listener is attached again on each bind. It reads addMember at
        // click time, so a callback set after binding still works.
        if (getItemViewType(position) == 1) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addMember != null) {
                        addMember.addmember();
                    }
                }
            });
        } else {
            final User user = getItem(position);
            // manager is captured when the row is bound, so the popup shown on a tap follows the
            // state at the row's last bind.
            final boolean manager = user.isManager();
            final MasterViewHolder masterViewHolder = (MasterViewHolder) holder;

            // INVISIBLE keeps the badge's space in the layout, so the row keeps the same layout
            // whether or not the member is a manager.
            if (manager) {
                masterViewHolder.manager.setVisibility(View.VISIBLE);

            } else {
                masterViewHolder.manager.setVisibility(View.INVISIBLE);
            }

            // A member whose id equals the stored account id is the signed-in user. getUserId is
            // called directly, so each member needs a non-null id.
            String accountId = SharedPreferencesUtil.getAccountId();
            if (user.getUserId().equals(accountId)) {
                masterViewHolder.myself.setVisibility(View.VISIBLE);

            } else {
                masterViewHolder.myself.setVisibility(View.INVISIBLE);
            }
            masterViewHolder.userName.setText(user.getName());
            // On a failed load Glide shows avatar_default. CenterCrop runs before
            // GlideRoundTransform, so the rounding is applied to the cropped image.
            Glide.with(mContext).load(user.getAvatar())
                    .error(R.drawable.avatar_default)
                    .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 100))
                    .into(masterViewHolder.userAvater);
            masterViewHolder.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A manager row offers only the nickname remark. Other rows offer transfer of
                    // the manager role, renaming and removal.
                    if (manager) {//管理员的操作
                        EditMember2Popup editMember2Popup = new EditMember2Popup(mContext);
                        editMember2Popup.showPopupWindow();
                        editMember2Popup.setMember2Listenner(new EditMember2Popup.Member2Listenner() {
                            @Override
                            public void r_nickname() {
                                new RemarkPopup(mContext, user.getName(), user.getUserId()).showPopupWindow();
                            }
                        });
                    } else {//子账号的操作
                        EditMemberPopup editMemberPopup = new EditMemberPopup(mContext);
                        editMemberPopup.showPopupWindow();
                        editMemberPopup.setMemberListenner(new EditMemberPopup.MemberListenner() {
                            @Override
                            public void r_manager() {
                                // The transfer is reported only if a MemberListener was set;
                                // otherwise the choice has no effect here.
                                if (memberListener != null) {
                                    memberListener.transmanager(user);
                                }
                            }

                            @Override
                            public void r_name() {
                                new RemarkPopup(mContext, user.getName(), user.getUserId()).showPopupWindow();
                            }

                            @Override
                            public void rm_menmber() {
                                // The listener is passed on as it is, so it may be null if
                                // setMemberListener was never called.
                                new RmMemberPopup(mContext, memberListener, user).showPopupWindow();
                            }
                        });
                    }

                }
            });
        }
    }


    public void setMemberListener(MemberListener memberListener) {
        this.memberListener = memberListener;
    }

    /**
     * Holder for the trailing add row; btnAdd is filled by ButterKnife.bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_add)
        ImageView btnAdd;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for a member row; every bound field must exist in item_member, or the bind throws.
     */
    class MasterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_avater)
        ImageView userAvater;
        @BindView(R.id.myself)
        ImageView myself;
        @BindView(R.id.layout_user_avatar)
        FrameLayout layoutUserAvatar;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.manager)
        TextView manager;
        @BindView(R.id.layout_item)
        LinearLayout layoutItem;

        public MasterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * transmanager is called from the edit popup's transfer choice; the same listener is handed to
     * RmMemberPopup.
     */
    public interface MemberListener {
        void del(User user);

        void transmanager(User user);
    }


    /**
     * Optional; it is read when the add button is tapped, not when the row is bound.
     */
    private AddMember addMember;

    public AddMember getAddMember() {
        return addMember;
    }

    public void setAddMember(AddMember addMember) {
        this.addMember = addMember;
    }

    public interface AddMember {
        void addmember();
    }

}
