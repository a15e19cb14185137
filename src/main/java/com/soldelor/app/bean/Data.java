/*
 * Aggregate holder in which each field carries one kind of payload, such as user, consumer,
 * categories, wallet and its history, leads, listings, deals and socket data. Any mix of these may
 * be set at once. Accessors only store and return references, so a part that was never set reads
 * as null, and bId reads as 0. Listings come either singly through bizProfile and helpBiz or as a
 * page through bizList, whose BizProfile list sits one level down. Unlike BizList and BizProfile,
 * this class is not Serializable.
 */
package com.soldelor.app.bean;

import com.soldelor.messenger.pojo.Representative;

import java.util.ArrayList;
import java.util.List;

/**POJO for the Data object*/
public class Data {

	private String verification;

    private Consumer consumer;
	private User user;

    private List<Category> cate;

    private StatsPoint statsPoint;

	private Form form;

    private Wallet wallet;
	private UserProfile userProfile;
    private RedeemedHistory walletHistory;
	private Help help;

	/**
	 * This is a long here but a String in BizProfile and CreateBizProfile. Converting with
	 * Long.parseLong throws NumberFormatException for null or for text such as "abc".
	 */
	private long bId;
	/**
	 * A page of listings is reached as getBizList().getBizProfile(). Either step can return null,
	 * so check both before iterating.
	 */
	private BizList bizList;
    private BizProfile bizProfile;
	private Representative representative;
	private Picture picture;
	private Search search;

    /**
     * This is a second BizProfile slot, not linked to bizProfile. The two may hold different
     * profiles or the very same instance.
     */
    private BizProfile helpBiz;

    /**
     * requestList holds many LeadSubmitRequest objects and leadRequest holds one. Neither setter
     * updates the other.
     */
    private List<LeadSubmitRequest> requestList;
    private LeadSubmitRequest leadRequest;

    private LeadView leadView;


    /**
     * mbUrl is independent of the mediaBaseUrl inside bizList; setting one does not fill the
     * other.
     */
    private String mbUrl;
    private LeadAcceptObject laos;
    private String helpMessage;
    /**
     * scl, lco and hbo are declared as ArrayList, so their setters reject other List
     * implementations at compile time.
     */
    private ArrayList<LeadSubcategory> scl;

    public RewardHelp getRewardHelp() {
        return rewardHelp;
    }

    public void setRewardHelp(RewardHelp rewardHelp) {
        this.rewardHelp = rewardHelp;
    }

    /**
     * rewardHelp is declared after its accessors; Java field order does not matter, and the field
     * starts as null.
     */
    private RewardHelp rewardHelp;
    /**
     * dealData, a Recent, and dealList, a DealObj, are separate fields that are never kept in
     * step.
     */
    private Recent dealData;

    private String historyMessage;
    private String type;
    private String header;
    private Guest guest;

    private Followers followers;
    private ExpertsBusiness expertsBusiness;

    private SocketData socketData;
    private RecentUpdates recentUpdates;

    public ArrayList<LeadCompleteOption> getLco() {
        return lco;
    }

    public void setLco(ArrayList<LeadCompleteOption> lco) {
        this.lco = lco;
    }

    private ArrayList<LeadCompleteOption> lco;

    private ArrayList<LeadSoldeLorOption> hbo;

    private LeadCancelScreen lcs;

    public DealObj getDealList() {
        return dealList;
    }

    public void setDealList(DealObj dealList) {
        this.dealList = dealList;
    }

    /**
     * dealList has no access modifier, so any class in com.soldelor.app.bean can read or assign it
     * directly, bypassing these accessors.
     */
    DealObj dealList;

    public LeadAcceptObject getLaos() {
        return laos;
    }

    public void setLaos(LeadAcceptObject laos) {
        this.laos = laos;
    }

    public String getMbUrl() {
        return mbUrl;
    }

    public void setMbUrl(String mbUrl) {
        this.mbUrl = mbUrl;
    }

    public BizProfile getHelpBiz() {
        return helpBiz;
    }

    public void setHelpBiz(BizProfile helpBiz) {
        this.helpBiz = helpBiz;
    }

    public LeadView getLeadView() {
        return leadView;
    }

    public void setLeadView(LeadView leadView) {
        this.leadView = leadView;
    }

    public LeadSubmitRequest getLeadRequest() {
        return leadRequest;
    }

    public void setLeadRequest(LeadSubmitRequest leadRequest) {
        this.leadRequest = leadRequest;
    }

    public ArrayList<LeadSoldeLorOption> getHbo() {
        return hbo;
    }

    public void setHbo(ArrayList<LeadSoldeLorOption> hbo) {
        this.hbo = hbo;
    }

    public LeadCancelScreen getLcs() {
        return lcs;
    }

    public void setLcs(LeadCancelScreen lcs) {
        this.lcs = lcs;
    }

    public List<LeadSubmitRequest> getRequestList() {
        return requestList;
    }

    public void setRequestList(List<LeadSubmitRequest> requestList) {
        this.requestList = requestList;
    }

    public Form getForm() {
        return form;
    }

    public void setForm(Form form) {
        this.form = form;
    }

    public ArrayList<LeadSubcategory> getScl() {
        return scl;
    }

    public void setScl(ArrayList<LeadSubcategory> scl) {
        this.scl = scl;
    }

    public Recent getDealData() {
        return dealData;
    }

    public void setDealData(Recent dealData) {
        this.dealData = dealData;
    }

    public RedeemedHistory getWalletHistory() {
        return walletHistory;
    }

    public void setWalletHistory(RedeemedHistory walletHistory) {
        this.walletHistory = walletHistory;
    }

    public String getHistoryMessage() {
        return historyMessage;
    }

    public void setHistoryMessage(String historyMessage) {
        this.historyMessage = historyMessage;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public StatsPoint getStatsPoint() {
		return statsPoint;
	}

	public void setStatsPoint(StatsPoint statsPoint) {
		this.statsPoint = statsPoint;
	}

    public Wallet getWallet() {
        return wallet;
    }

    public void setWallet(Wallet wallet) {
        this.wallet = wallet;
    }

    public RecentUpdates getRecentUpdates() {
		return recentUpdates;
	}

	public void setRecentUpdates(RecentUpdates recentUpdates) {
		this.recentUpdates = recentUpdates;
	}

	public Followers getFollowers() {
		return followers;
	}

	public void setFollowers(Followers followers) {
		this.followers = followers;
	}

	public ExpertsBusiness getExpertsBusiness() {
		return expertsBusiness;
	}

	public void setExpertsBusiness(ExpertsBusiness expertsBusiness) {
		this.expertsBusiness = expertsBusiness;
	}

	public Consumer getConsumer() {
		return consumer;
	}

	public void setConsumer(Consumer consumer) {
		this.consumer = consumer;
	}

    public SocketData getSocketData() {
        return socketData;
    }

    public void setSocketData(SocketData socketData) {
        this.socketData = socketData;
    }

    public Help getHelp() {
		return help;
	}

	public void setHelp(Help help) {
		this.help = help;
	}

	public List<BrandList> getBrandList() {
		return brandList;
	}

	public void setBrandList(List<BrandList> brandList) {
		this.brandList = brandList;
	}

	/**
	 * Here brandList is a list of BrandList, whereas BrandsData keeps its brandList as a list of
	 * BizProfile, so the two cannot be assigned to each other.
	 */
	private List<BrandList> brandList;

	public Representative getRepresentative() {
		return representative;
	}

	public void setRepresentative(Representative representative) {
		this.representative = representative;
	}

	public Picture getPicture() {
		return picture;
	}

	public void setPicture(Picture picture) {
		this.picture = picture;
	}

	public UserProfile getUserProfile() {
		return userProfile;
	}

	public void setUserProfile(UserProfile userProfile) {
		this.userProfile = userProfile;
	}

	public List<Category> getCate() {
		return cate;
	}

	public void setCate(List<Category> cate) {
		this.cate = cate;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public String getVerification() {
		return verification;
	}

	public void setVerification(String verification) {
		this.verification = verification;
	}

	/**
	 * The long return type means an absent id reads as 0, not null, so 0 cannot be told apart from
	 * an id that was never set.
	 */
	public long getbId() {
		return bId;
	}

	public void setbId(long bId) {
		this.bId = bId;
	}

	public BizList getBizList() {
		return bizList;
	}

	public void setBizList(BizList bizList) {
		this.bizList = bizList;
	}

	public BizProfile getBizProfile() {
		return bizProfile;
	}

	public void setBizProfile(BizProfile bizProfile) {
		this.bizProfile = bizProfile;
	}

	public Search getSearch() {
		return search;
	}

	public void setSearch(Search search) {
		this.search = search;
	}

	public Guest getGuest() {
		return guest;
	}

	public void setGuest(Guest guest) {
		this.guest = guest;
	}

	/**
	 * helpMessage is a plain string apart from the help object, and setting one leaves the other
	 * untouched.
	 */
	public String getHelpMessage() {
		return helpMessage;
	}

	public void setHelpMessage(String helpMessage) {
		this.helpMessage = helpMessage;
	}
}
