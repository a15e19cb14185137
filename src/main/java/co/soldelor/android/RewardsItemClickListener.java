/*
 * Routes a tap on a points row to the screen for that kind of point, chosen by the row's point id
 * and, for some ids, by its point value and status. Each handled id first logs an analytics event
 * built from the point type, then starts an activity; the stats screens receive the stats URL, a
 * screen type label and the point's identifying fields as extras. Id 1 and any id not listed start
 * nothing.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.soldelor.app.bean.Points;

class RewardsItemClickListener implements AdapterView.OnItemClickListener
{
final RewardsScreen rewardsScreen;

RewardsItemClickListener(RewardsScreen rewardsScreen)
{
    this.rewardsScreen = rewardsScreen;
}

public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
{
    // pointsAdapter is set by RewardsLoadTask together with the list's adapter, so position picks
    // the same Points object the row shows.
    Points points = this.rewardsScreen.pointsAdapter.getItem(position);

    // Calling equals on the literal means a null point id simply matches no branch.
    if("2".equals(points.getPointId()))
        {

            // For a point type T the event action is T_pressed and the label is TScreen.
            rewardsScreen.tracker.trackEvent("CurrentReward", points.getPointType() + "_pressed", "" + points.getPointType() + "Screen", null, null);

            // Id 2 always opens the stats screen labelled Follow, whatever its point value.
            Intent intent = new Intent(rewardsScreen.activity, FollowStatsScreen.class);
            intent.putExtra("statsUrl", points.getStatsUrl());
            intent.putExtra("screenType", "Follow");
            intent.putExtra("type", points.getType());
            intent.putExtra("pointId", points.getPointId());
            intent.putExtra("pointname", points.getPointType());
            rewardsScreen.startActivity(intent);
         }else  if("3".equals(points.getPointId())){

        rewardsScreen.tracker.trackEvent("CurrentReward", points.getPointType() + "_pressed", "" + points.getPointType() + "Screen", null, null);

        // For id 3 a point value of "0" opens the share screen with no extras; any other value
        // opens ShareStats with the stats extras.
        if("0".equalsIgnoreCase(points.getPoint())) {
            Intent intent = new Intent(rewardsScreen.activity, ShareAppScreen.class);
            rewardsScreen.startActivity(intent);
        }else {

            Intent intent = new Intent(rewardsScreen.activity, ShareStats.class);
            intent.putExtra("statsUrl", points.getStatsUrl());
            intent.putExtra("screenType", "Share");
            intent.putExtra("type", points.getType());
            intent.putExtra("pointId", points.getPointId());
            intent.putExtra("pointname",points.getPointType());
            rewardsScreen.startActivity(intent);
        }

         } else if("4".equals(points.getPointId()))

                {
                    rewardsScreen.tracker.trackEvent("CurrentReward", points.getPointType() + "_pressed", "" +  points.getPointType() + "Screen", null, null);

                    // For id 4 with point "0", status "7" still opens the stats screen and any
                    // other status opens DealScreen; a non-zero point always opens the stats
                    // screen. Only ids 4 and 5 pass isEnable.
                    if("0".equalsIgnoreCase(points.getPoint())){

                        if("7".equalsIgnoreCase(points.getStatus())) {
                            Intent intent = new Intent(rewardsScreen.activity, FollowStatsScreen.class);
                            intent.putExtra("statsUrl", points.getStatsUrl());
                            intent.putExtra("screenType", "Did a Deal");
                            intent.putExtra("type", points.getType());
                            intent.putExtra("pointId", points.getPointId());
                            intent.putExtra("pointname", points.getPointType());
                            intent.putExtra("isEnable", points.getIsEnable());
                            rewardsScreen.startActivity(intent);
                        }else{
                            Intent intent = new Intent(rewardsScreen.activity, DealScreen.class);
                            rewardsScreen.startActivity(intent);
                        }

                    }else {

                        Intent intent = new Intent(rewardsScreen.activity, FollowStatsScreen.class);
                        intent.putExtra("statsUrl", points.getStatsUrl());
                        intent.putExtra("screenType", "Did a Deal");
                        intent.putExtra("type", points.getType());
                        intent.putExtra("pointId", points.getPointId());
                        intent.putExtra("pointname", points.getPointType());
                        intent.putExtra("isEnable", points.getIsEnable());
                        rewardsScreen.startActivity(intent);
                    }
                }else if("5".equals(points.getPointId())){
                    rewardsScreen.tracker.trackEvent("CurrentReward", points.getPointType() + "_pressed", "" +  points.getPointType() + "Screen", null, null);


                    // Id 5 follows the same rule as id 4 with the Referred label, except that
                    // point "0" without status "7" opens the share screen with isSharePartner set
                    // to 1.
                    if("0".equalsIgnoreCase(points.getPoint())){

                        if("7".equalsIgnoreCase(points.getStatus())){
                            Intent intent = new Intent(rewardsScreen.activity,FollowStatsScreen.class);
                            intent.putExtra("statsUrl",points.getStatsUrl());
                            intent.putExtra("screenType","Referred");
                            intent.putExtra("type",points.getType());
                            intent.putExtra("pointId",points.getPointId());
                            intent.putExtra("pointname",points.getPointType());
                            intent.putExtra("isEnable",points.getIsEnable());
                            rewardsScreen.startActivity(intent);
                   }else{
                    Intent intent = new Intent(rewardsScreen.activity,ShareAppScreen.class);
                    intent.putExtra("isSharePartner", 1);
                    rewardsScreen.startActivity(intent);
                }

                    }else {

                        Intent intent = new Intent(rewardsScreen.activity, FollowStatsScreen.class);
                        intent.putExtra("statsUrl", points.getStatsUrl());
                        intent.putExtra("screenType", "Referred");
                        intent.putExtra("type", points.getType());
                        intent.putExtra("pointId", points.getPointId());
                        intent.putExtra("pointname", points.getPointType());
                        intent.putExtra("isEnable", points.getIsEnable());
                        rewardsScreen.startActivity(intent);
                    }

                }else if("1".equals(points.getPointId())){
                }
            }
        }
