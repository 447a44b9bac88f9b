/*
 * Interface with a single callback that receives the clicked View and its position.
 */
package app.lorlafen.com.lorlafen.listener;

import android.view.View;

public interface MyOnItemClickListener {

    public void OnItemClick(View v,int position);
}
