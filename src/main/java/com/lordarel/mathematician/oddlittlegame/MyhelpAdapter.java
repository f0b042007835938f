/*
 * Fills a help page list with one button per entry of HelpPage.helpTokens, titled from
 * HelpPage.helpTitles. The row count comes from helpTokens while titles and the last-row test use
 * helpTitles, so both lists must have the same length. The last button starts an ACTION_VIEW
 * intent for a fixed URL through the stored context. Every other button only copies its token into
 * the static HelpPage.openMe.
 */
package com.lordarel.mathematician.oddlittlegame;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

//<editor-fold defaultstate="collapsed" desc="Help Adapter Engine">
public class MyhelpAdapter extends RecyclerView.Adapter<MyhelpAdapter.MyViewHolder> {
    private Context myContext;
    public MyhelpAdapter(Context context){
        // The context is kept so the last button's click handler can call startActivity.
        myContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View mview  = LayoutInflater.from(parent.getContext()).inflate(R.layout.helprows, parent, false);

        MyViewHolder myView = new MyViewHolder(mview);
        return myView;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Multiplying the position by 20 spreads neighbouring buttons across ColorStory's colour
        // indexes. MULTIPLY tints the button's existing background drawable rather than replacing
        // it.
        holder.mButton.getBackground().setColorFilter(ColorStory.getColorFromIndex(position*20), PorterDuff.Mode.MULTIPLY);
        if (mySettings.color == 0 || mySettings.color == 4){
            holder.mButton.setTextColor(ColorStory.getWhole(255));
        } else {
            holder.mButton.setTextColor(ColorStory.getWhole(0));
        }
        // The comparison is against helpTitles, so if helpTokens had more entries, the button
        // opening the link would not be the final row.
        if (position == (HelpPage.helpTitles.size()-1)) { // the last button opens an external link
            holder.mButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent i = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://discord.gg/example"));
                    myContext.startActivity(i);
                }
            });



        } else{
            holder.mButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click only stores this row's token in HelpPage.openMe; no view changes
                    // here.
                    HelpPage.openMe = HelpPage.helpTokens.get(position);

                }
            });
        }


        holder.mButton.setText(HelpPage.helpTitles.get(position));
    }

    @Override
    public int getItemCount(){
        // The row count comes from helpTokens, which is why it must match helpTitles.
        return HelpPage.helpTokens.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public Button mButton;

        public MyViewHolder(View itemView){
            super(itemView);

            mButton = itemView.findViewById(R.id.hButton);

        }
    }
}
//</editor-fold>
