/*
 * Shows members in a RecyclerView and adds a final row with an add button. setItems appends a
 * blank User to the list to stand for that row, and getItemViewType gives that last position type
 * 1 and every other position type 0. Member rows show the name, or the phone number when the name
 * is empty or "(null)", along with an avatar, a manager badge and a marker for the signed-in
 * account. Tapping a non-manager row opens an edit popup whose choices are reported through
 * MemberListener. Manager rows have no tap action.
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
import app.lorlafen.com.lorlafen.windows.EditMemberPopup;
import app.lorlafen.com.lorlafen.windows.RemarkPopup;
import app.lorlafen.com.lorlafen.windows.RmMemberPopupNew;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.roobo.sdk.SharedPreferencesUtil;
import com.roobo.sdk.account.AccountManager;

import java.util.List;

public class MemberAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private MemberActivity mContext;
    private LayoutInflater mLayoutInflater;
    private List<User> mItems;
    private AccountManager accountManager;
    private MemberListener memberListener;

    public MemberAdapterNew(MemberActivity activity) {
        mContext = activity;
        mLayoutInflater = LayoutInflater.from(mContext);
        accountManager = new AccountManager(mContext);

    }

    /**
     * The trailing blank entry is removed as well, so the count becomes 0 and the add row
     * disappears until setItems runs again.
     */
    public void clearItems() {
        if (mItems == null) {
            return;
        }
        mItems.clear();
        notifyDataSetChanged();
    }

    /**
     * The caller's list is modified in place. For example, 2 users become 3 entries, with the add
     * row at position 2. Repeated calls each append one more blank User.
     */
    public void setItems(List<User> items) {
        mItems = items;
        User user = new User();
        mItems.add(user);
        notifyDataSetChanged();
    }

    public User getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public int getItemCount() {
        // Until setItems is called, the adapter reports no rows, which also keeps getItemViewType
        // from reading a null list.
        if (mItems == null) {
            return 0;
        }

        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position gets type 1, so an empty member list shows just the add row at
        // position 0.
        if (position == mItems.size() - 1) {
            return 1;
        }
        return 0;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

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
        // Rows are recycled, so the listener is attached again on each bind; addMember is read
        // when the button is tapped.
        if (getItemViewType(position) == 1) {
            final MemberAdapterNew.ViewHolder viewHolder = (MemberAdapterNew.ViewHolder) holder;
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
            // Captured at bind time; both the badge and whether a tap does anything follow this
            // value.
            final boolean manager = user.isManager();
            final MasterViewHolder masterViewHolder = (MasterViewHolder) holder;

            // INVISIBLE keeps the badge's space in the layout, so the row keeps the same layout
            // with or without the badge.
            if (manager) {
                masterViewHolder.manager.setVisibility(View.VISIBLE);

            } else {
                masterViewHolder.manager.setVisibility(View.INVISIBLE);
            }

            // A member whose id equals the stored account id is the signed-in user; getUserId must
            // be non-null for this comparison.
            String accountId = SharedPreferencesUtil.getAccountId();
            if (user.getUserId().equals(accountId)) {
                masterViewHolder.myself.setVisibility(View.VISIBLE);

            } else {
                masterViewHolder.myself.setVisibility(View.INVISIBLE);
            }
            // getName must be non-null. For example, a name of "" with phone 555 shows 555, while
            // the name Ann shows Ann.
            masterViewHolder.userName.setText(user.getName().equals("(null)") || user.getName().equals("") ? user.getPhone() : user.getName());
            // On a failed load Glide shows avatar_default; the crop runs before the rounding
            // transform.
            Glide.with(mContext).load(user.getAvatar())
                    .error(R.drawable.avatar_default)
                    .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 100))
                    .into(masterViewHolder.userAvater);
            masterViewHolder.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only non-manager rows open the edit popup; a tap on a manager row does
                    // nothing.
                    if (!manager) {
                        EditMemberPopup editMemberPopup = new EditMemberPopup(mContext);
                        editMemberPopup.showPopupWindow();
                        editMemberPopup.setMemberListenner(new EditMemberPopup.MemberListenner() {
                            @Override
                            public void r_manager() {
                                // Nothing is reported when no MemberListener has been set.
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
                                // The listener is passed on as it is and may be null if
                                // setMemberListener was never called.
                                new RmMemberPopupNew(mContext, memberListener, user).showPopupWindow();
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
     * Holder for a member row; each bound id must exist in item_member, or the bind throws.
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
     * RmMemberPopupNew.
     */
    public interface MemberListener {
        void del(User user);

        void transmanager(User user);
    }


    /**
     * Optional; it is read only when the add button is tapped.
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
