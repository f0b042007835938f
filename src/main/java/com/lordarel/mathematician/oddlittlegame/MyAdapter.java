/*
 * Feeds a RecyclerView with one row per entry of IncrementalLevel.LevelList, colouring each row
 * from ColorStory and filling its text from the level's value. Each bound row's position and its
 * text view are appended to two parallel lists in MainActivity, listOfUpToUpdate and
 * listOfUpTextViews. onViewRecycled removes them again at the same index. Both lists must stay
 * index-aligned, since every add and remove here touches them together.
 */
package com.lordarel.mathematician.oddlittlegame;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

//<editor-fold defaultstate="collapsed" desc="RecyclerView Adapter Engine">
public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View mview  = LayoutInflater.from(parent.getContext()).inflate(R.layout.incrementallayout, parent, false);

        MyViewHolder myView = new MyViewHolder(mview);
        return myView;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position){
        // The lookup uses the holder's adapter position, while the content below uses the position
        // argument.
        final int p = holder.getAdapterPosition();
        boolean aFlag = false;
        int NuOfTX = MainActivity.listOfUpToUpdate.size();//list of all the view that are to be updated

        //look in the list if this position is already pending update. if yes aFlag is true
        for (int i = 0; i < NuOfTX; i++) {
            if (MainActivity.listOfUpToUpdate.get(i) == p) {
                aFlag = true;
                break;
            }
        }


        // A position already on the pending list is skipped entirely, so it keeps its old colours
        // and text and is not added a second time.
        if (!aFlag){
            holder.mButton.setBackgroundColor(ColorStory.getColorFromIndex(position));
            holder.mTextView.setBackgroundColor(ColorStory.getColorFromIndex(position));
            holder.relativeLayout.setBackgroundColor(ColorStory.getColorFromIndex(position));//the background color

            String Greekweek ="";
            // position/576 is integer division done before widening to double, so floor changes
            // nothing. For example, position 30 gives 0 here and no letter; 30/24 = 1 gives beta;
            // 30 % 24 = 6 gives eta; the result is beta, eta, ":31".
            double digits = position/576;
            if (Math.floor(digits) != 0){
                Greekweek = Greekweek + ListOfAwesome.GreekArr.get((int)digits % 24);
            }
            digits = position/24;
            if (Math.floor(digits) != 0){
                // The % 24 keeps the index inside GreekArr. At position 600, 600/24 = 25 and 25 %
                // 24 = 1, which is beta again.
                Greekweek = Greekweek + ListOfAwesome.GreekArr.get((int)digits % 24);
            }
            Greekweek = Greekweek + ListOfAwesome.GreekArr.get(position % 24) + ":" + String.valueOf(position+1);

            // The label is 1-based, so position 0 shows " UP #1".
            holder.mButton.setText(" UP #" + String.valueOf(position + 1));

            // Themes 0 and 4 use getWhole(255) for text, and every other theme uses getWhole(0).
            if (mySettings.color == 0 || mySettings.color == 4){
                holder.mTextView.setTextColor(ColorStory.getWhole(255));
                holder.mButton.setTextColor(ColorStory.getWhole(255));
            }else {
                holder.mTextView.setTextColor(ColorStory.getWhole(0));
                holder.mButton.setTextColor(ColorStory.getWhole(0));
            }

            // Html.fromHtml renders the markup in the level value's string, rather than showing it
            // as raw text.
            holder.mTextView.setText(Html.fromHtml(IncrementalLevel.LevelList.get(position).myVal.GetString()));

            // The position and its text view are appended together, so they share one index in the
            // two parallel lists.
            MainActivity.listOfUpToUpdate.add(position);
            MainActivity.listOfUpTextViews.add(holder.mTextView);

        }

    }

    @Override
    public void onViewRecycled(MyViewHolder holder){
        int NuOfTX = MainActivity.listOfUpToUpdate.size();
        final int p = holder.getAdapterPosition();
        // -1 is RecyclerView.NO_POSITION: when the holder has lost its position, the entry cannot
        // be matched, so both lists are emptied instead.
        if (p != -1){
            for (int i = 0; i < NuOfTX; i++){
                if (MainActivity.listOfUpToUpdate.get(i) == p){
                    // Only the first match is removed, and it is removed by index from both lists
                    // so they stay aligned.
                    MainActivity.listOfUpToUpdate.remove(i);
                    MainActivity.listOfUpTextViews.remove(i);
                    break;
                }
            }

        }else{
            for (int i = 0; i < NuOfTX; i++) {
                // Removing index 0 NuOfTX times empties the lists, because NuOfTX was read before
                // any removal.
                MainActivity.listOfUpToUpdate.remove(0); // remove all the elements
                MainActivity.listOfUpTextViews.remove(0);
            }
        }
    }

    @Override
    public int getItemCount(){
        // The row count tracks LevelList, so a row exists for every index that onBindViewHolder
        // reads.
        return IncrementalLevel.LevelList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;
        public TextView mButton; //use a useless text view to color the button
        public RelativeLayout relativeLayout;

        public MyViewHolder(View itemView){
            super(itemView);

            // The three views are looked up once per holder and reused each time the holder is
            // bound.
            mTextView = itemView.findViewById(R.id.iTextView);
            mButton = itemView.findViewById(R.id.iUpButton);
            relativeLayout = itemView.findViewById(R.id.relaLay);
        }

    }
}
//</editor-fold>
