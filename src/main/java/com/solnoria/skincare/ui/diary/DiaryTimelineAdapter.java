/*
 * Shows diary photos as a vertical timeline: each row shows one file's date text and its decoded
 * image, a tap opens the paired full photo in a zoom screen, and a delete button removes the shown
 * file. Rows come from the first list, and the second list is read at the same index, so both must
 * hold the same count in the same order. After a successful delete, the adapter detaches and
 * re-attaches the hosting DiaryFragment, so its onCreateView lists the files again and hands a new
 * adapter the smaller lists.
 */
package com.solnoria.skincare.ui.diary;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.github.vipulasri.timelineview.TimelineView;
import com.solnoria.skincare.Imagezoomview;
import com.solnoria.skincare.R;
import com.solnoria.skincare.models.TrackImage;

import java.io.File;
import java.util.ArrayList;

public class DiaryTimelineAdapter extends RecyclerView.Adapter<DiaryTimelineAdapter.ImageHolder> {



    Context context;
    ArrayList<TrackImage> trackImagesFull;
    ArrayList<TrackImage> trackImages;
    FragmentActivity fragmentActivity;
    int fragmentid;
    /**
     * The first list drives the row count and what each row shows; the second is only read in the
     * zoom click. The one activity is kept twice: as a Context for starting activities and as a
     * FragmentActivity for fragment transactions.
     */
    public DiaryTimelineAdapter(ArrayList<TrackImage> trackImages, ArrayList<TrackImage> trackImagesFull, FragmentActivity context, int fragmentid){
        this.trackImages = trackImages;
        this.trackImagesFull = trackImagesFull;
        this.context=context;
        this.fragmentActivity=context;
        this.fragmentid=fragmentid;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= View.inflate(parent.getContext(),R.layout.list_image,null);
        return new ImageHolder(view,viewType);
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        holder.imageDate.setText(trackImages.get(position).getImageDate());
        // Each bind decodes the whole file on the calling thread; a file BitmapFactory cannot
        // decode gives null, which leaves the row's image empty.
        Bitmap imageBitmap = BitmapFactory.decodeFile(trackImages.get(position).getImage().getAbsolutePath());
        holder.image.setImageBitmap(imageBitmap);

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Imagezoomview.class);
                // Opens the trackImagesFull entry at this position, the full photo of the file
                // shown in the row.
                intent.putExtra("imagePath",trackImagesFull.get(position).getImage().getAbsolutePath());
                context.startActivity(intent);
            }
        });

        holder.deleteimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The listeners read the position of this bind, which stays valid because any
                // change to the files goes through the fragment rebuild below, not through adapter
                // notifications.
                File file = new File(trackImages.get(position).getImage().getAbsolutePath());

                if (file.exists()) {
                    if (file.delete()) {
                        System.out.println("file Deleted :" + trackImages.get(position).getImage().getAbsolutePath());
                        // fragmentid is the id the host fragment passed in, so this finds the
                        // fragment in that container; the rebuild runs only when it is still the
                        // diary screen.
                        Fragment currentFragment = fragmentActivity.getSupportFragmentManager().findFragmentById(fragmentid);
                        if(currentFragment instanceof DiaryFragment) {
                            FragmentTransaction fragTransaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
                            // Detaching then attaching in one transaction destroys and recreates
                            // the fragment's view, which reruns its file listing.
                            fragTransaction.detach(currentFragment);
                            fragTransaction.attach(currentFragment);
                            fragTransaction.commit();
                        }
                    } else {
                        System.out.println("file not Deleted :" + trackImages.get(position).getImage().getAbsolutePath());
                    }
                }
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // The timeline type depends on the position and the item count, so first and last rows
        // differ from the rest.
        return TimelineView.getTimeLineViewType(position,getItemCount());
    }

    @Override
    public int getItemCount() {
        return trackImages.size();
    }
    public class ImageHolder extends RecyclerView.ViewHolder {
        public TimelineView mTimelineView;
        TextView imageDate;
        ImageView image;
        ImageView deleteimage;
        public ImageHolder(View itemView, int viewType) {
            super(itemView);

            mTimelineView = itemView.findViewById(R.id.timeline);
            // The view type chosen in getItemViewType reaches the holder here, so the line matches
            // the row's place in the list.
            mTimelineView.initLine(viewType);

            deleteimage = itemView.findViewById(R.id.deleteimage);
            imageDate = itemView.findViewById(R.id.text_timeline_date);
            image = itemView.findViewById(R.id.image_timeline);

            // Every row's image is turned by 270 degrees.
            image.setRotation(270);
        }
    }
}
