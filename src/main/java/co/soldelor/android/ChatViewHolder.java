/*
 * Holds the views of one conversation row and fills them from a ConversationItem according to its
 * message type. The constructor looks up every view id once. bindView then runs a separate check
 * for each type string, and each check binds text, images and click listeners for its bean. Steps
 * shared by all rows follow: a slide-show tap on the photo, the formatted time and the
 * delivery-status icons. Click listeners receive this holder and reach the owning chat screen
 * through its fragment field for preferences, image loading and navigation.
 */
package co.soldelor.android;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.soldelor.app.UI.BackupImageView;
import com.soldelor.app.UI.ImageOptions;
import com.soldelor.app.bean.GoogleBizDetails;
import com.soldelor.app.bean.ImageDetail;
import com.soldelor.app.bean.LeadAcceptObject;
import com.soldelor.app.bean.Rate;
import com.soldelor.app.bean.Recent;
import com.soldelor.app.bean.SearchedBusiness;
import com.soldelor.config.AppConfig;
import com.soldelor.messenger.pojo.ConversationItem;
import com.soldelor.messenger.pojo.Media;

import java.io.File;
import java.util.List;
import java.util.TimeZone;

public class ChatViewHolder {
	final ChatListFragment1 fragment;
				private TextView senderNameText;
				public TextView timeText;
				ImageView photoImage;
				private ImageView sentIcon;
				private ImageView waitingIcon;
				private ImageView deliveredIcon;
				public TextView picCount;
				public TextView messageText;
				public ProgressBar progressBar;
				public ImageView cancelButton;
				public View bubbleLayout;
				ConversationItem item;
				BackupImageView bizImage;
				TextView bizName;
				TextView locationText;
				TextView categoryText;
				TextView descText;
				LinearLayout bizLayout;
				LinearLayout dealLayout;
				LinearLayout chatLayout;
				LinearLayout viewDetailsButton;
				TextView headingText;

				/**
				 * findViewById returns null when the inflated row layout lacks an id, so any of
				 * these fields may be null, and bindView checks most of them before use. bindView
				 * always renders the item passed here.
				 */
				public ChatViewHolder(final ChatListFragment1 fragment, View convertView, String senderName, ConversationItem item) {
					this.fragment = fragment;
					this.item = item;
					senderNameText = (TextView) convertView.findViewById(R.id.sender_name_text);
					timeText = (TextView) convertView.findViewById(R.id.chat_time_text);
					photoImage = (ImageView) convertView.findViewById(R.id.chat_photo_image);
					sentIcon = (ImageView) convertView.findViewById(R.id.sent_icon);
					waitingIcon = (ImageView) convertView.findViewById(R.id.waiting_icon);
					deliveredIcon = (ImageView) convertView.findViewById(R.id.delivered_icon);
					picCount = (TextView) convertView.findViewById(R.id.pic_count);
					messageText = (TextView) convertView.findViewById(R.id.message_text);
					viewDetailsButton = (LinearLayout) convertView.findViewById(R.id.viewDetailsBtn);
					progressBar = (ProgressBar) convertView.findViewById(R.id.chat_view_action_progress);
					cancelButton = (ImageView) convertView.findViewById(R.id.chat_view_action_cancel_button);
					bubbleLayout = convertView.findViewById(R.id.chat_bubble_layout);
					bizImage = (BackupImageView) convertView.findViewById(R.id.bizImg);
					bizName = (TextView) convertView.findViewById(R.id.bizName);
					locationText = (TextView) convertView.findViewById(R.id.locationTxt);
					categoryText = (TextView) convertView.findViewById(R.id.categoryTxt);
					descText = (TextView) convertView.findViewById(R.id.descTxt);
					bizLayout = (LinearLayout) convertView.findViewById(R.id.bizLayout);
					headingText = (TextView) convertView.findViewById(R.id.headingTxt);
					dealLayout = (LinearLayout) convertView.findViewById(R.id.dealView);
					chatLayout = (LinearLayout) convertView.findViewById(R.id.chatview);
				}

				/**
				 * Each block compares against a different literal, so a type string matches at
				 * most one of them. Unknown types get only the shared photo, time and status
				 * steps.
				 */
				public void bindView(View convertView) {
					String type = item.getMsgType();
					if (type != null && type.equals("2-1") && messageText != null) {
						if (item.getMessage() != null) {
							messageText.setText(item.getMessage());
						}
					}
					if (type != null && type.equals("2-7")) {
						final SearchedBusiness business = item.getBizProfile();
						if (bizImage != null && business != null) {
							if (headingText != null) {
								headingText.setText("Business shared. Click to chat.");
							}
							if (dealLayout != null) {
								dealLayout.setOnClickListener(new DealListClickListener(this, business));
							}
							if (chatLayout != null) {
								chatLayout.setOnClickListener(new BizProfileClickListener(this, business));
							}
							// The logo URL joins the media_base_url preference with the
							// URL-decoded logo path.
							final String imageUrl = fragment.prefs.getString("media_base_url", null) + AppUtils.urlDecode(business.getlUrl());
							ImageOptions options = new ImageOptions();
							// The first two words of the business name and the numeric business id
							// go into the image options. "Blue Moon Cafe" gives "Blue" and "Moon",
							// while "Cafe" alone gives "Cafe" and null. The id must parse as an
							// int.
							String names[] = business.getbName().split(" ");
							if (names.length >= 2)
								options.setInfo(Integer.parseInt(business.getbId()), names[0], names[1], true);
							else
								options.setInfo(Integer.parseInt(business.getbId()), names[0], null, true);
							bizImage.setImage(imageUrl, null, options);
						}
						// The address is shown as street, city, state and country joined with
						// commas, and only when an address object exists.
						if (locationText != null && business != null && business.getAddress() != null) {
							locationText.setText(business.getAddress().getAdd() + "," + business.getAddress().getCity()
									+ "," + business.getAddress().getState() + "," + business.getAddress().getCountry());
						}
						if (descText != null && business != null) {
							descText.setText(business.getDesc());
						}
						if (categoryText != null && business != null) {
							categoryText.setText(business.getSubCatName());
						}
						if (bizName != null && business != null) {
							bizName.setText(business.getbName());
						}
						if (bizLayout != null && business != null) {
							bizLayout.setOnClickListener(new BusinessItemClickListener(this, business));
						}
					}
					if (type!= null && "2-10".equals(type)) {
						final Recent recent = item.getDeal();
						if (recent != null) {
							if (headingText != null) {
								headingText.setText("Lets discuss this deal");
							}
							if (bizName != null) {
								bizName.setText(recent.getName());
							}
							if (viewDetailsButton != null) {
								viewDetailsButton.setOnClickListener(new RecentItemClickListener(this, recent));
							}
							// The deal image comes only from the first media entry, and only when
							// the list is non-empty.
							List<ImageDetail> imageList = recent.getRecentMediaList();
							if (imageList != null && imageList.size() > 0) {
								ImageOptions options = new ImageOptions();
								String names[] = recent.getName().split(" ");
								if (names.length >= 2)
									options.setInfo(Integer.parseInt(recent.getbId()), names[0], names[1], true);
								else
									options.setInfo(Integer.parseInt(recent.getbId()), names[0], null, true);
								String image = null;
								if (imageList.get(0).getFileId() != null) {
									// A file id starting with http is used as is; otherwise it is
									// appended to the media_base_url preference. The result is
									// URL-decoded before loading.
									image = imageList.get(0).getFileId().startsWith("http") ? imageList.get(0).getFileId() : fragment.prefs.getString("media_base_url", null) + imageList.get(0).getFileId();
								}
								bizImage.setImage(AppUtils.urlDecode(image), null, options);
							}
							// The price line is the rsHint string followed by the deal's total
							// price.
							categoryText.setText(AppUtils.getStringById(R.string.rsHint) + recent.getTotalPrice());
							if (bizLayout != null) {
								bizLayout.setOnClickListener(new RecentDealClickListener(this, recent));
							}
						}
					}
					if (type!= null && "2-13".equals(type)) {
						// A type 2-13 item must carry a lead object, since getLg() and getQ() are
						// dereferenced without a null check.
						final LeadAcceptObject lg = item.getLg().getQ();
						String button = lg.getBt();
						// The action label shows only when the lead has a button value. The click
						// listener is attached either way and receives that value, which may be
						// null.
						if (button != null) {
							picCount.setVisibility(View.VISIBLE);
							picCount.setText(lg.getbTxt());
						} else {
							picCount.setVisibility(View.GONE);
						}
						picCount.setOnClickListener(new LeadActionClickListener(this, button, lg));
						if (messageText != null) {
							messageText.setText(lg.getTtl());
						}
						if (categoryText != null) {
							// A quoted price of "-1" is shown as Negotiable; any other value is
							// prefixed with the rsHint string.
							if ("-1".equals(lg.getQp())) {
								categoryText.setText("Negotiable");
							} else {
								categoryText.setText(AppUtils.getStringById(R.string.rsHint) + lg.getQp());
							}
						}
						if (descText != null) {
							descText.setText(lg.getQm());
						}
						if (bizLayout != null) {
							bizLayout.setOnClickListener(new LeadViewClickListener(this, lg));
						}
					}
					// Type 2-12 shows the rate text, passes the rate's logo URL and the nophotos
					// drawable to setImage, and routes card taps to RateSubcategoryClickListener.
					if (type!= null && "2-12".equals(type)) {
						final Rate rate = item.getRate();
						if (rate != null) {
							if (messageText != null) {
								messageText.setText(rate.getText());
							}
							if (bizImage != null) {
								Drawable icon = fragment.getResources().getDrawable(R.drawable.nophotos);
								bizImage.setImage(rate.getbLogo(), null, icon);
							}
							if (bizLayout != null) {
								bizLayout.setOnClickListener(new RateSubcategoryClickListener(this, rate));
							}
						}
					}
					if (type!= null && "2-8".equals(type)) {
						final GoogleBizDetails business = item.getGoogleBiz();
						if (bizImage != null && business != null) {
							if (headingText != null) {
								// The heading depends on whether the current user sent this
								// message, found by comparing the user id with the item's source
								// id.
								if (ApplicationLoader.getCurrentUserId().equals(item.getSrcId()))
									headingText.setText("You are chatting for this business.");
								else
									headingText.setText("User is chatting with this business.");
							}
							final String imageUrl = business.getIcon();
							ImageOptions options = new ImageOptions();
							// Unlike type 2-7, the image options use the screen's bizId rather
							// than an id from the business, and that value must still parse as an
							// int.
							String names[] = business.getName().split(" ");
							if (names.length >= 2)
								options.setInfo(Integer.parseInt(fragment.bizId), names[0], names[1], true);
							else
								options.setInfo(Integer.parseInt(fragment.bizId), names[0], null, true);
							Drawable imaged = null;
							// The first place type is shown as the category. When AppUtils maps it
							// to a drawable, that drawable replaces the remote icon; with no
							// types, the icon URL is loaded.
							List<String> list = business.getTypes();
							if (list != null && list.size() > 0) {
								String type1 = list.get(0);
								categoryText.setText(type1);
								imaged = AppUtils.getCategoryDrawable(type1);
							}
							if (imaged != null) {
								bizImage.setImageDrawable(imaged);
							} else {
								bizImage.setImage(imageUrl, null, options);
							}
							if (locationText != null) {
								locationText.setText(business.getFormatted_address());
							}
							if (bizName != null) {
								bizName.setText(business.getName());
							}
							if (descText != null) {
								descText.setVisibility(View.GONE);
							}
						}
						if (bizLayout != null) {
							bizLayout.setOnClickListener(new GoogleBizClickListener(this, business));
						}
					}
					// Type 2-11 renders the rate inside the chat bubble. The image loads through
					// the shared ImageLoader with the screen's display options, the button text
					// goes in picCount, and bubble taps are handled by RateClickListener.
					if (type!= null && "2-11".equals(type)) {
						final Rate rate = item.getRate();
						if (rate != null) {
							if (messageText != null) {
								messageText.setText(rate.getText());
							}
							if (picCount != null) {
								picCount.setText(rate.getBtnTxt());
							}
							if (photoImage != null) {
								ImageLoader.getInstance().displayImage(AppUtils.urlDecode(rate.getImage()), photoImage, fragment.displayOptions);
							}
							if (bubbleLayout != null) {
								bubbleLayout.setOnClickListener(new RateClickListener(this, rate));
							}
						}
					}
					// Type 2-2 needs at least one media entry and a photo view, and only the first
					// media entry is displayed.
					if (type!= null && "2-2".equals(type) && item.getMel() != null && item.getMel().size() > 0 && photoImage != null) {
						final Media media = item.getMel().get(0);
						if (messageText != null) {
							// The first media's caption replaces the message text when it is
							// non-empty; otherwise the text view is hidden.
							if (item.getMel().get(0).getCaption() != null && item.getMel().get(0).getCaption().length() > 0) {
								messageText.setVisibility(View.VISIBLE);
								messageText.setText(item.getMel().get(0).getCaption());
							} else {
								messageText.setVisibility(View.GONE);
							}
						}
						if (picCount != null) {
							// More than one media entry shows a count such as "3 Pictures"; a
							// single entry hides the count.
							if (item.getMel().size() > 1) {
								picCount.setVisibility(View.VISIBLE);
								picCount.setText(item.getMel().size() + " " + "Pictures");
							} else{
								picCount.setVisibility(View.GONE);
								}
						}

						RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) photoImage.getLayoutParams();

						// Tablets get a fixed 350 by 350 pixel photo; other devices get 200 by 200
						// dp converted to pixels.
						if (AppUtils.isTablet()) {
							params.width = 350;
							params.height = 350;
						} else {
							params.width = AppUtils.dpToPx(200);
							params.height = AppUtils.dpToPx(200);
						}
						final String imageUrl = fragment.prefs.getString("media_base_url", null) + media.getmUrl();
						// A media entry with a local path is loaded from disk while the file still
						// exists, and ImageLoadListener shows no_media during loading. A missing
						// file shows no_media directly. Entries without a local path load the
						// decoded remote URL.
						if (media.getlPath() != null) {
							File file = new File(media.getlPath());

							if (file.exists()) {
								if (AppConfig.debug) {
									Log.d(getClass().getName(), "local path==========  " + media.getlPath());
								}
								fragment.imageLoader.displayImage("file://" + media.getlPath(), photoImage, new ImageLoadListener(this));

							} else {
								photoImage.setImageResource(R.drawable.no_media);
							}

						} else {
							ImageLoader.getInstance().displayImage(AppUtils.urlDecode(imageUrl), photoImage, fragment.displayOptions);
						}
					}
					if (type!= null && "2-3".equals(type) && item.getMel() != null && item.getMel().size() > 0 && photoImage != null) {
						Media media = item.getMel().get(0);
						if (messageText != null && item.getMessage() != null) {
							messageText.setVisibility(View.VISIBLE);
							messageText.setText(item.getMessage());
						} else if (messageText != null) {
							messageText.setVisibility(View.GONE);
						}
						// Type 2-3 shows the item's message instead of a caption. It decodes only
						// the media path before joining it to the base URL, whereas type 2-2
						// decodes the joined URL.
						final String imageUrl = fragment.prefs.getString("media_base_url", null) + AppUtils.urlDecode(media.getmUrl());
						Log.d(getClass().getName(), "image url==========  " + imageUrl);
						ImageLoader.getInstance().displayImage(imageUrl, photoImage, fragment.displayOptions);
					}
					// Every row with a photo view gets the slide-show listener, whatever its type.
					if (photoImage != null) {
						photoImage.setOnClickListener(new SlideShowClickListener(this));
					}
					if (timeText != null) {
						// The timestamp is converted from GMT into the device's default time zone
						// before formatting.
						timeText.setText(AppUtils.formatChatTime(String.valueOf(item.gettStamp()), TimeZone.getTimeZone("GMT"), TimeZone.getDefault()));
					}
					// status: 2 = delivered, 1 = sent, 0 = waiting
					int status = item.getStatus();
					if (deliveredIcon != null && sentIcon != null && waitingIcon != null) {
						if (status == 2) {
							deliveredIcon.setVisibility(View.VISIBLE);
							sentIcon.setVisibility(View.GONE);
							waitingIcon.setVisibility(View.GONE);
						} else if (status == 1) {
							deliveredIcon.setVisibility(View.GONE);
							sentIcon.setVisibility(View.VISIBLE);
							waitingIcon.setVisibility(View.GONE);
						} else if (status == 0) {
							deliveredIcon.setVisibility(View.GONE);
							sentIcon.setVisibility(View.GONE);
							waitingIcon.setVisibility(View.VISIBLE);
						} else {
							// Any status other than 0, 1 or 2 hides all three icons.
							deliveredIcon.setVisibility(View.GONE);
							sentIcon.setVisibility(View.GONE);
							waitingIcon.setVisibility(View.GONE);
						}
					}
				}
			}
