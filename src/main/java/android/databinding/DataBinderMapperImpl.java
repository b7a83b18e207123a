/*
 * Turns a layout resource id plus an inflated root view into the matching data-binding object, and
 * translates between layout tags, layout ids and binding-variable names. getDataBinder switches on
 * the layout id, reads the root view's tag, requires it to equal "layout/<layout name>_0", and
 * only then builds the binding class for that layout. getLayoutId runs the same relation
 * backwards, from tag string to layout id, and returns 0 when nothing matches. convertBrIdToString
 * reads names from a fixed table held in a nested class. No instance state is kept, so the methods
 * may be called in any order.
 */
package android.databinding;

import android.view.View;

import com.bradatec.cunji.R;
import com.bradatec.cunji.databinding.ActivityAddAddressBinding;
import com.bradatec.cunji.databinding.ActivityAdvertBinding;
import com.bradatec.cunji.databinding.ActivityAttendanceBinding;
import com.bradatec.cunji.databinding.ActivityBaseBinding;
import com.bradatec.cunji.databinding.ActivityChangePasswordBinding;
import com.bradatec.cunji.databinding.ActivityForgetPasswordBinding;
import com.bradatec.cunji.databinding.ActivityInpourMoneyBinding;
import com.bradatec.cunji.databinding.ActivityLoginBinding;
import com.bradatec.cunji.databinding.ActivityMainBinding;
import com.bradatec.cunji.databinding.ActivityManagerCustomerBinding;
import com.bradatec.cunji.databinding.ActivityManagerSalesBinding;
import com.bradatec.cunji.databinding.ActivityMePersonInfoBinding;
import com.bradatec.cunji.databinding.ActivityMemberShoppingBinding;
import com.bradatec.cunji.databinding.ActivityOrderDetailBinding;
import com.bradatec.cunji.databinding.ActivityOrderListBinding;
import com.bradatec.cunji.databinding.ActivityOrderPayBinding;
import com.bradatec.cunji.databinding.ActivityPayResultBinding;
import com.bradatec.cunji.databinding.ActivityPickingTicketBinding;
import com.bradatec.cunji.databinding.ActivityProductDetailBinding;
import com.bradatec.cunji.databinding.ActivityRecyclerviewBinding;
import com.bradatec.cunji.databinding.ActivityRegisterUserBinding;
import com.bradatec.cunji.databinding.ActivitySearchRecyclerviewBinding;
import com.bradatec.cunji.databinding.ActivitySettingPayPasswordBinding;
import com.bradatec.cunji.databinding.ActivityShareOrderDetailBinding;
import com.bradatec.cunji.databinding.ActivityShareSkuBinding;
import com.bradatec.cunji.databinding.ActivityShoppingCartBinding;
import com.bradatec.cunji.databinding.ActivitySubmitOrderBinding;
import com.bradatec.cunji.databinding.ActivityTaskDetailBinding;
import com.bradatec.cunji.databinding.ActivityTaskScoreBinding;
import com.bradatec.cunji.databinding.ActivityTotalIncomeBinding;
import com.bradatec.cunji.databinding.ActivityTrainingTeacherBinding;
import com.bradatec.cunji.databinding.ActivityWebviewBinding;
import com.bradatec.cunji.databinding.ActivityWithdrawsCashBinding;
import com.bradatec.cunji.databinding.AdapterAddressItemBinding;
import com.bradatec.cunji.databinding.AdapterCouponBinding;
import com.bradatec.cunji.databinding.AdapterHomePageBinding;
import com.bradatec.cunji.databinding.AdapterHomepageCategoryBinding;
import com.bradatec.cunji.databinding.AdapterHomepageProductItemBinding;
import com.bradatec.cunji.databinding.AdapterHomepageRecommandBinding;
import com.bradatec.cunji.databinding.AdapterHomepageSkuBinding;
import com.bradatec.cunji.databinding.AdapterManagerCustomBinding;
import com.bradatec.cunji.databinding.AdapterManagerSalesBinding;
import com.bradatec.cunji.databinding.AdapterManagerShopBinding;
import com.bradatec.cunji.databinding.AdapterMessageDetailBinding;
import com.bradatec.cunji.databinding.AdapterMoneyDetailBinding;
import com.bradatec.cunji.databinding.AdapterOrderGoodsItemBinding;
import com.bradatec.cunji.databinding.AdapterOrderItemBinding;
import com.bradatec.cunji.databinding.AdapterProductBoonBinding;
import com.bradatec.cunji.databinding.AdapterProductBuylistBinding;
import com.bradatec.cunji.databinding.AdapterProductCartBinding;
import com.bradatec.cunji.databinding.AdapterProductLimitBinding;
import com.bradatec.cunji.databinding.AdapterRecommandImageBinding;
import com.bradatec.cunji.databinding.AdapterShareorderItemBinding;
import com.bradatec.cunji.databinding.AdapterStudenBinding;
import com.bradatec.cunji.databinding.AdapterStudentSalesInfoBinding;
import com.bradatec.cunji.databinding.AdapterSubmitOrderSkuBinding;
import com.bradatec.cunji.databinding.AdapterTaskBinding;
import com.bradatec.cunji.databinding.AdapterTaskScoreBinding;
import com.bradatec.cunji.databinding.AdapterTestBinding;
import com.bradatec.cunji.databinding.AdapterTotalIncomeListBinding;
import com.bradatec.cunji.databinding.FragmentBaseBinding;
import com.bradatec.cunji.databinding.FragmentFinishTaskBinding;
import com.bradatec.cunji.databinding.FragmentHomePageBinding;
import com.bradatec.cunji.databinding.FragmentHomePageCategoryBinding;
import com.bradatec.cunji.databinding.FragmentHomepageRecyclerviewBinding;
import com.bradatec.cunji.databinding.FragmentMeBinding;
import com.bradatec.cunji.databinding.FragmentMeCopyBinding;
import com.bradatec.cunji.databinding.FragmentNewHomePage20180510Binding;
import com.bradatec.cunji.databinding.FragmentNewHomePageBinding;
import com.bradatec.cunji.databinding.FragmentNewHomePageCopyBinding;
import com.bradatec.cunji.databinding.FragmentRecyclerviewBinding;
import com.bradatec.cunji.databinding.FragmentShopBinding;
import com.bradatec.cunji.databinding.FragmentTaskBinding;
import com.bradatec.cunji.databinding.HeaderStudenInfoBinding;
import com.bradatec.cunji.databinding.HeaderTotalIncomeBinding;
import com.bradatec.cunji.databinding.HeaderViewOrderAddressBinding;
import com.bradatec.cunji.databinding.HeadviewHomePage2Binding;
import com.bradatec.cunji.databinding.HeadviewHomePageBinding;
import com.bradatec.cunji.databinding.HeadviewHomePageNewBinding;
import com.bradatec.cunji.databinding.HeadviewHomepageBannerBinding;
import com.bradatec.cunji.databinding.IncludeBottomButtonBinding;
import com.bradatec.cunji.databinding.IncludeEmptyViewBinding;
import com.bradatec.cunji.databinding.IncludeHomePageTitleViewBinding;
import com.bradatec.cunji.databinding.IncludePayViewBinding;
import com.bradatec.cunji.databinding.IncludeSearchViewBinding;
import com.bradatec.cunji.databinding.PopAddCartBinding;
import com.bradatec.cunji.databinding.PopMemberShopingBinding;

/**
 * Maps layouts of the app's R class to binding classes. It has no fields, so one instance can
 * serve any number of lookups from any caller.
 */
class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Takes no arguments and sets nothing up, because every lookup below works only from its
   * parameters and from static tables.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Builds the binding for a single root view. layoutId picks the case, and the view's tag must
   * then name that same layout, so a view inflated from one layout cannot be wrapped in another
   * layout's binding. On success the new binding is built from bindingComponent and view. A null
   * tag or a tag naming another layout throws, and an id with no case returns null. A null view
   * throws NullPointerException at the getTag call in any matched case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Case labels must be compile-time constants, so each R.layout field used here must be a
    // constant in this build, and two layouts sharing an id would not compile. The order of the
    // cases does not change which branch runs.
    switch(layoutId) {
      // Worked case: layoutId R.layout.include_search_view with a view tagged
      // "layout/include_search_view_0" passes both checks and returns an IncludeSearchViewBinding.
      case R.layout.include_search_view:
        // tag is declared here, but all case labels share one switch block, so it stays in scope
        // in the later cases. Each later case assigns it before reading it.
        java.lang.Object tag = view.getTag();
        // A view with no tag gets a plain RuntimeException. That keeps it apart from the
        // IllegalArgumentException used when a tag is present but wrong.
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        // equals is called on the literal, so a non-String tag compares false instead of being
        // cast. Only an exact match passes: "layout/include_search_view_1", a differently cased
        // string or a tag object of another type all throw below.
        if (!"layout/include_search_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for include_search_view is invalid. Received: " + tag);
        }
        // Both checks passed, so the view is known to come from include_search_view, and the
        // binding is built around that view.
        return new IncludeSearchViewBinding(bindingComponent, view);
      // Same three steps as the case above: read the tag, reject null, require
      // "layout/activity_add_address_0", then build an ActivityAddAddressBinding.
      case R.layout.activity_add_address:
        // Not a new declaration. This reuses tag from the first case, which is legal only because
        // the branch assigns it before any read.
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/activity_add_address_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_add_address is invalid. Received: " + tag);
        }
        return new ActivityAddAddressBinding(bindingComponent, view);
      // Mismatch example: a view tagged "layout/activity_attendance_0" but passed with
      // R.layout.activity_advert fails the equals test and throws IllegalArgumentException quoting
      // that tag.
      case R.layout.activity_advert:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/activity_advert_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_advert is invalid. Received: " + tag);
        }
        return new ActivityAdvertBinding(bindingComponent, view);
      // Only "layout/activity_attendance_0" is accepted here. getLayoutId maps that same string
      // back to R.layout.activity_attendance, so the two methods agree for this layout.
      case R.layout.activity_attendance:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/activity_attendance_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_attendance is invalid. Received: " + tag);
        }
        return new ActivityAttendanceBinding(bindingComponent, view);
      // Passing the check here yields an ActivityBaseBinding. A view whose tag is an empty string
      // is not null, so it skips the first throw and fails the equals test instead.
      case R.layout.activity_base:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/activity_base_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
        return new ActivityBaseBinding(bindingComponent, view);
      // Any layoutId listed in this switch leads to the same tag checks. Only the expected string
      // and the binding class differ between cases.
      case R.layout.activity_change_password:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/activity_change_password_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        return new ActivityChangePasswordBinding(bindingComponent, view);
      // Worked case: a view tagged "layout/activity_forget_password_0" with
      // R.layout.activity_forget_password returns an ActivityForgetPasswordBinding. The same view
      // passed with R.layout.activity_change_password would throw.
      case R.layout.activity_forget_password:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/activity_forget_password_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        return new ActivityForgetPasswordBinding(bindingComponent, view);
      // The accepted tag is "layout/activity_inpour_money_0", spelled exactly as the layout name
      // appears in R.layout, with no extra characters between name and suffix.
      case R.layout.activity_inpour_money:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/activity_inpour_money_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_inpour_money is invalid. Received: " + tag);
        }
        return new ActivityInpourMoneyBinding(bindingComponent, view);
      // A login screen view that was inflated without a tag stops at the null check, before the
      // tag text is compared at all.
      case R.layout.activity_login:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/activity_login_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        return new ActivityLoginBinding(bindingComponent, view);
      // R.layout.activity_main succeeds only when the root view's tag is "layout/activity_main_0".
      // Otherwise one of the two exceptions is thrown and no binding is created.
      case R.layout.activity_main:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/activity_main_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        return new ActivityMainBinding(bindingComponent, view);
      // activity_manager_customer and adapter_manager_custom are separate cases with separate
      // tags, so a view of one passed with the id of the other is rejected.
      case R.layout.activity_manager_customer:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/activity_manager_customer_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_manager_customer is invalid. Received: " + tag);
        }
        return new ActivityManagerCustomerBinding(bindingComponent, view);
      // activity_manager_sales and adapter_manager_sales likewise differ only in their prefix. The
      // exact tag match keeps the screen binding and the list-item binding from being swapped.
      case R.layout.activity_manager_sales:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/activity_manager_sales_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_manager_sales is invalid. Received: " + tag);
        }
        return new ActivityManagerSalesBinding(bindingComponent, view);
      // Requires "layout/activity_me_person_info_0". The same string in getLayoutId returns
      // R.layout.activity_me_person_info.
      case R.layout.activity_me_person_info:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/activity_me_person_info_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_me_person_info is invalid. Received: " + tag);
        }
        return new ActivityMePersonInfoBinding(bindingComponent, view);
      // Compare pop_member_shoping further down: the two layouts have distinct ids and distinct
      // tags, so neither can be bound with the other's binding class.
      case R.layout.activity_member_shopping:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/activity_member_shopping_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_member_shopping is invalid. Received: " + tag);
        }
        return new ActivityMemberShoppingBinding(bindingComponent, view);
      // activity_order_detail, activity_order_list and activity_order_pay each require their own
      // tag, and the shared "activity_order" stem is not enough to pass the equals test.
      case R.layout.activity_order_detail:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/activity_order_detail_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        return new ActivityOrderDetailBinding(bindingComponent, view);
      // Worked case: tag "layout/activity_order_list_0" with R.layout.activity_order_list returns
      // an ActivityOrderListBinding.
      case R.layout.activity_order_list:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/activity_order_list_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_order_list is invalid. Received: " + tag);
        }
        return new ActivityOrderListBinding(bindingComponent, view);
      // A view tagged "layout/activity_order_detail_0" passed with R.layout.activity_order_pay
      // throws IllegalArgumentException whose message shows the detail tag it received.
      case R.layout.activity_order_pay:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/activity_order_pay_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_order_pay is invalid. Received: " + tag);
        }
        return new ActivityOrderPayBinding(bindingComponent, view);
      // Passing here yields an ActivityPayResultBinding. Failures throw before any binding object
      // is constructed, so nothing half-built is returned.
      case R.layout.activity_pay_result:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/activity_pay_result_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_pay_result is invalid. Received: " + tag);
        }
        return new ActivityPayResultBinding(bindingComponent, view);
      // Requires "layout/activity_picking_ticket_0", which is also the string getLayoutId maps to
      // R.layout.activity_picking_ticket.
      case R.layout.activity_picking_ticket:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/activity_picking_ticket_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_picking_ticket is invalid. Received: " + tag);
        }
        return new ActivityPickingTicketBinding(bindingComponent, view);
      // Same checks as every other case. The result is an ActivityProductDetailBinding wrapping
      // the given root view.
      case R.layout.activity_product_detail:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/activity_product_detail_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_product_detail is invalid. Received: " + tag);
        }
        return new ActivityProductDetailBinding(bindingComponent, view);
      // activity_recyclerview and activity_search_recyclerview are distinct cases. A search-screen
      // view tagged "layout/activity_search_recyclerview_0" fails this one.
      case R.layout.activity_recyclerview:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/activity_recyclerview_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_recyclerview is invalid. Received: " + tag);
        }
        return new ActivityRecyclerviewBinding(bindingComponent, view);
      // Only the exact tag "layout/activity_register_user_0" is accepted for
      // R.layout.activity_register_user.
      case R.layout.activity_register_user:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/activity_register_user_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_register_user is invalid. Received: " + tag);
        }
        return new ActivityRegisterUserBinding(bindingComponent, view);
      // Worked case: tag "layout/activity_search_recyclerview_0" with this id returns an
      // ActivitySearchRecyclerviewBinding.
      case R.layout.activity_search_recyclerview:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/activity_search_recyclerview_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_search_recyclerview is invalid. Received: " + tag);
        }
        return new ActivitySearchRecyclerviewBinding(bindingComponent, view);
      // Requires "layout/activity_setting_pay_password_0". A tag left over from
      // activity_change_password would be rejected here.
      case R.layout.activity_setting_pay_password:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/activity_setting_pay_password_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_setting_pay_password is invalid. Received: " + tag);
        }
        return new ActivitySettingPayPasswordBinding(bindingComponent, view);
      // activity_share_order_detail and activity_share_sku each have their own case. Their shared
      // "activity_share" start does not satisfy the equals check.
      case R.layout.activity_share_order_detail:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/activity_share_order_detail_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_share_order_detail is invalid. Received: " + tag);
        }
        return new ActivityShareOrderDetailBinding(bindingComponent, view);
      // Passing here yields an ActivityShareSkuBinding built from the same bindingComponent the
      // caller passed in, which may itself be null.
      case R.layout.activity_share_sku:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/activity_share_sku_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_share_sku is invalid. Received: " + tag);
        }
        return new ActivityShareSkuBinding(bindingComponent, view);
      // Requires "layout/activity_shopping_cart_0". getLayoutId maps that string back to
      // R.layout.activity_shopping_cart.
      case R.layout.activity_shopping_cart:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/activity_shopping_cart_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_shopping_cart is invalid. Received: " + tag);
        }
        return new ActivityShoppingCartBinding(bindingComponent, view);
      // Same checks. The result is an ActivitySubmitOrderBinding around the given view.
      case R.layout.activity_submit_order:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/activity_submit_order_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_submit_order is invalid. Received: " + tag);
        }
        return new ActivitySubmitOrderBinding(bindingComponent, view);
      // activity_task_detail and activity_task_score have separate tags, and a view of either
      // fails the other's case.
      case R.layout.activity_task_detail:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/activity_task_detail_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_task_detail is invalid. Received: " + tag);
        }
        return new ActivityTaskDetailBinding(bindingComponent, view);
      // Worked case: tag "layout/activity_task_score_0" returns an ActivityTaskScoreBinding, while
      // "layout/adapter_task_score_0" with this id throws IllegalArgumentException.
      case R.layout.activity_task_score:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/activity_task_score_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_task_score is invalid. Received: " + tag);
        }
        return new ActivityTaskScoreBinding(bindingComponent, view);
      // Requires "layout/activity_total_income_0". header_total_income and
      // adapter_total_income_list below each require their own tags.
      case R.layout.activity_total_income:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/activity_total_income_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_total_income is invalid. Received: " + tag);
        }
        return new ActivityTotalIncomeBinding(bindingComponent, view);
      // Passing here yields an ActivityTrainingTeacherBinding. A view with a null tag is rejected
      // before any comparison.
      case R.layout.activity_training_teacher:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/activity_training_teacher_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_training_teacher is invalid. Received: " + tag);
        }
        return new ActivityTrainingTeacherBinding(bindingComponent, view);
      // Requires "layout/activity_webview_0", which getLayoutId maps back to
      // R.layout.activity_webview.
      case R.layout.activity_webview:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/activity_webview_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        return new ActivityWebviewBinding(bindingComponent, view);
      // Same checks. The result is an ActivityWithdrawsCashBinding.
      case R.layout.activity_withdraws_cash:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/activity_withdraws_cash_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for activity_withdraws_cash is invalid. Received: " + tag);
        }
        return new ActivityWithdrawsCashBinding(bindingComponent, view);
      // From here the cases cover list-item layouts, but the checks are the same as for the screen
      // layouts above. A row view tagged "layout/adapter_address_item_0" returns an
      // AdapterAddressItemBinding.
      case R.layout.adapter_address_item:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/adapter_address_item_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for adapter_address_item is invalid. Received: " + tag);
        }
        return new AdapterAddressItemBinding(bindingComponent, view);
      // Requires "layout/adapter_coupon_0". A null tag on a row view stops at the
      // RuntimeException.
      case R.layout.adapter_coupon:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/adapter_coupon_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for adapter_coupon is invalid. Received: " + tag);
        }
        return new AdapterCouponBinding(bindingComponent, view);
      // adapter_home_page differs from adapter_homepage_category only by an underscore, and the
      // exact tag match keeps the two apart.
      case R.layout.adapter_home_page:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/adapter_home_page_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for adapter_home_page is invalid. Received: " + tag);
        }
        return new AdapterHomePageBinding(bindingComponent, view);
      // Worked case: tag "layout/adapter_homepage_category_0" returns an
      // AdapterHomepageCategoryBinding, while "layout/adapter_home_page_0" with this id throws.
      case R.layout.adapter_homepage_category:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/adapter_homepage_category_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for adapter_homepage_category is invalid. Received: " + tag);
        }
        return new AdapterHomepageCategoryBinding(bindingComponent, view);
      // Requires "layout/adapter_homepage_product_item_0". getLayoutId maps that string back to
      // R.layout.adapter_homepage_product_item.
      case R.layout.adapter_homepage_product_item:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/adapter_homepage_product_item_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for adapter_homepage_product_item is invalid. Received: " + tag);
        }
        return new AdapterHomepageProductItemBinding(bindingComponent, view);
      // Passing here yields an AdapterHomepageRecommandBinding. The layout name appears as spelled
      // in R.layout.
      case R.layout.adapter_homepage_recommand:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/adapter_homepage_recommand_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for adapter_homepage_recommand is invalid. Received: " + tag);
        }
        return new AdapterHomepageRecommandBinding(bindingComponent, view);
      // Requires "layout/adapter_homepage_sku_0". adapter_submit_order_sku further down is a
      // separate case with its own tag.
      case R.layout.adapter_homepage_sku:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/adapter_homepage_sku_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for adapter_homepage_sku is invalid. Received: " + tag);
        }
        return new AdapterHomepageSkuBinding(bindingComponent, view);
      // Same checks as the other cases. The result is an AdapterManagerCustomBinding.
      case R.layout.adapter_manager_custom:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/adapter_manager_custom_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for adapter_manager_custom is invalid. Received: " + tag);
        }
        return new AdapterManagerCustomBinding(bindingComponent, view);
      // Requires "layout/adapter_manager_sales_0". A view from activity_manager_sales would fail
      // here.
      case R.layout.adapter_manager_sales:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/adapter_manager_sales_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for adapter_manager_sales is invalid. Received: " + tag);
        }
        return new AdapterManagerSalesBinding(bindingComponent, view);
      // Passing here yields an AdapterManagerShopBinding, and getLayoutId maps
      // "layout/adapter_manager_shop_0" back to this id.
      case R.layout.adapter_manager_shop:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/adapter_manager_shop_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for adapter_manager_shop is invalid. Received: " + tag);
        }
        return new AdapterManagerShopBinding(bindingComponent, view);
      // Requires "layout/adapter_message_detail_0"; any other tag throws IllegalArgumentException.
      case R.layout.adapter_message_detail:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/adapter_message_detail_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for adapter_message_detail is invalid. Received: " + tag);
        }
        return new AdapterMessageDetailBinding(bindingComponent, view);
      // Same checks. The result is an AdapterMoneyDetailBinding.
      case R.layout.adapter_money_detail:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/adapter_money_detail_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for adapter_money_detail is invalid. Received: " + tag);
        }
        return new AdapterMoneyDetailBinding(bindingComponent, view);
      // adapter_order_goods_item and adapter_order_item are separate cases, and
      // "layout/adapter_order_item_0" fails this one.
      case R.layout.adapter_order_goods_item:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/adapter_order_goods_item_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for adapter_order_goods_item is invalid. Received: " + tag);
        }
        return new AdapterOrderGoodsItemBinding(bindingComponent, view);
      // Worked case: tag "layout/adapter_order_item_0" with R.layout.adapter_order_item returns an
      // AdapterOrderItemBinding.
      case R.layout.adapter_order_item:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/adapter_order_item_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for adapter_order_item is invalid. Received: " + tag);
        }
        return new AdapterOrderItemBinding(bindingComponent, view);
      // Requires "layout/adapter_product_boon_0". Each adapter_product layout has its own tag.
      case R.layout.adapter_product_boon:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/adapter_product_boon_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for adapter_product_boon is invalid. Received: " + tag);
        }
        return new AdapterProductBoonBinding(bindingComponent, view);
      // Passing here yields an AdapterProductBuylistBinding.
      case R.layout.adapter_product_buylist:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/adapter_product_buylist_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for adapter_product_buylist is invalid. Received: " + tag);
        }
        return new AdapterProductBuylistBinding(bindingComponent, view);
      // Requires "layout/adapter_product_cart_0". The activity_shopping_cart screen has a
      // different tag and cannot pass here.
      case R.layout.adapter_product_cart:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/adapter_product_cart_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for adapter_product_cart is invalid. Received: " + tag);
        }
        return new AdapterProductCartBinding(bindingComponent, view);
      // Same checks. The result is an AdapterProductLimitBinding.
      case R.layout.adapter_product_limit:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/adapter_product_limit_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for adapter_product_limit is invalid. Received: " + tag);
        }
        return new AdapterProductLimitBinding(bindingComponent, view);
      // Requires "layout/adapter_recommand_image_0". adapter_homepage_recommand is a different
      // case.
      case R.layout.adapter_recommand_image:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/adapter_recommand_image_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for adapter_recommand_image is invalid. Received: " + tag);
        }
        return new AdapterRecommandImageBinding(bindingComponent, view);
      // Passing here yields an AdapterShareorderItemBinding, and getLayoutId maps
      // "layout/adapter_shareorder_item_0" back to this id.
      case R.layout.adapter_shareorder_item:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/adapter_shareorder_item_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for adapter_shareorder_item is invalid. Received: " + tag);
        }
        return new AdapterShareorderItemBinding(bindingComponent, view);
      // adapter_studen and adapter_student_sales_info are distinct. Here the tag must be exactly
      // "layout/adapter_studen_0".
      case R.layout.adapter_studen:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/adapter_studen_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for adapter_studen is invalid. Received: " + tag);
        }
        return new AdapterStudenBinding(bindingComponent, view);
      // Worked case: tag "layout/adapter_student_sales_info_0" returns an
      // AdapterStudentSalesInfoBinding, while "layout/adapter_studen_0" with this id throws.
      case R.layout.adapter_student_sales_info:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/adapter_student_sales_info_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for adapter_student_sales_info is invalid. Received: " + tag);
        }
        return new AdapterStudentSalesInfoBinding(bindingComponent, view);
      // Requires "layout/adapter_submit_order_sku_0". The layout name is matched exactly, so
      // adapter_homepage_sku tags fail here.
      case R.layout.adapter_submit_order_sku:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/adapter_submit_order_sku_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for adapter_submit_order_sku is invalid. Received: " + tag);
        }
        return new AdapterSubmitOrderSkuBinding(bindingComponent, view);
      // adapter_task and adapter_task_score each require their own tag.
      // "layout/adapter_task_score_0" is rejected by this case.
      case R.layout.adapter_task:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/adapter_task_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for adapter_task is invalid. Received: " + tag);
        }
        return new AdapterTaskBinding(bindingComponent, view);
      // Passing here yields an AdapterTaskScoreBinding.
      case R.layout.adapter_task_score:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/adapter_task_score_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for adapter_task_score is invalid. Received: " + tag);
        }
        return new AdapterTaskScoreBinding(bindingComponent, view);
      // Requires "layout/adapter_test_0", handled like every other layout in the switch.
      case R.layout.adapter_test:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/adapter_test_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for adapter_test is invalid. Received: " + tag);
        }
        return new AdapterTestBinding(bindingComponent, view);
      // Same checks. The result is an AdapterTotalIncomeListBinding.
      case R.layout.adapter_total_income_list:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/adapter_total_income_list_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for adapter_total_income_list is invalid. Received: " + tag);
        }
        return new AdapterTotalIncomeListBinding(bindingComponent, view);
      // From here the cases cover fragment layouts with the same checks. A view tagged
      // "layout/fragment_base_0" returns a FragmentBaseBinding.
      case R.layout.fragment_base:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/fragment_base_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for fragment_base is invalid. Received: " + tag);
        }
        return new FragmentBaseBinding(bindingComponent, view);
      // Requires "layout/fragment_finish_task_0"; fragment_task below has its own case.
      case R.layout.fragment_finish_task:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/fragment_finish_task_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for fragment_finish_task is invalid. Received: " + tag);
        }
        return new FragmentFinishTaskBinding(bindingComponent, view);
      // fragment_home_page, fragment_home_page_category and fragment_homepage_recyclerview are
      // three separate cases, each with an exact tag.
      case R.layout.fragment_home_page:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/fragment_home_page_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for fragment_home_page is invalid. Received: " + tag);
        }
        return new FragmentHomePageBinding(bindingComponent, view);
      // Worked case: tag "layout/fragment_home_page_category_0" returns a
      // FragmentHomePageCategoryBinding, while "layout/fragment_home_page_0" with this id throws.
      case R.layout.fragment_home_page_category:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/fragment_home_page_category_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for fragment_home_page_category is invalid. Received: " + tag);
        }
        return new FragmentHomePageCategoryBinding(bindingComponent, view);
      // Requires "layout/fragment_homepage_recyclerview_0". fragment_recyclerview is matched in
      // its own case.
      case R.layout.fragment_homepage_recyclerview:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/fragment_homepage_recyclerview_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for fragment_homepage_recyclerview is invalid. Received: " + tag);
        }
        return new FragmentHomepageRecyclerviewBinding(bindingComponent, view);
      // Exact matching matters here: "layout/fragment_me_copy_0" is a different string from
      // "layout/fragment_me_0" and is rejected by this case.
      case R.layout.fragment_me:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/fragment_me_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        return new FragmentMeBinding(bindingComponent, view);
      // Passing here yields a FragmentMeCopyBinding, separate from FragmentMeBinding above.
      case R.layout.fragment_me_copy:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/fragment_me_copy_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for fragment_me_copy is invalid. Received: " + tag);
        }
        return new FragmentMeCopyBinding(bindingComponent, view);
      // fragment_new_home_page, fragment_new_home_page20180510 and fragment_new_home_page_copy
      // each need their own full tag. Here only "layout/fragment_new_home_page_0" passes.
      case R.layout.fragment_new_home_page:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/fragment_new_home_page_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for fragment_new_home_page is invalid. Received: " + tag);
        }
        return new FragmentNewHomePageBinding(bindingComponent, view);
      // The tag must be "layout/fragment_new_home_page20180510_0", with the name copied verbatim
      // from R.layout.
      case R.layout.fragment_new_home_page20180510:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/fragment_new_home_page20180510_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for fragment_new_home_page20180510 is invalid. Received: " + tag);
        }
        return new FragmentNewHomePage20180510Binding(bindingComponent, view);
      // Passing here yields a FragmentNewHomePageCopyBinding. A tag for fragment_new_home_page
      // fails the equals test.
      case R.layout.fragment_new_home_page_copy:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/fragment_new_home_page_copy_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for fragment_new_home_page_copy is invalid. Received: " + tag);
        }
        return new FragmentNewHomePageCopyBinding(bindingComponent, view);
      // Requires "layout/fragment_recyclerview_0". activity_recyclerview views are rejected here.
      case R.layout.fragment_recyclerview:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/fragment_recyclerview_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for fragment_recyclerview is invalid. Received: " + tag);
        }
        return new FragmentRecyclerviewBinding(bindingComponent, view);
      // Same checks. The result is a FragmentShopBinding.
      case R.layout.fragment_shop:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/fragment_shop_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
        }
        return new FragmentShopBinding(bindingComponent, view);
      // Requires "layout/fragment_task_0"; a view from fragment_finish_task fails here.
      case R.layout.fragment_task:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/fragment_task_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for fragment_task is invalid. Received: " + tag);
        }
        return new FragmentTaskBinding(bindingComponent, view);
      // From here the cases cover header, include and popup layouts with the same checks. This one
      // requires "layout/header_studen_info_0".
      case R.layout.header_studen_info:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/header_studen_info_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for header_studen_info is invalid. Received: " + tag);
        }
        return new HeaderStudenInfoBinding(bindingComponent, view);
      // Passing here yields a HeaderTotalIncomeBinding.
      case R.layout.header_total_income:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/header_total_income_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for header_total_income is invalid. Received: " + tag);
        }
        return new HeaderTotalIncomeBinding(bindingComponent, view);
      // Requires "layout/header_view_order_address_0". getLayoutId maps that string back to
      // R.layout.header_view_order_address.
      case R.layout.header_view_order_address:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/header_view_order_address_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for header_view_order_address is invalid. Received: " + tag);
        }
        return new HeaderViewOrderAddressBinding(bindingComponent, view);
      // headview_home_page, headview_home_page2 and headview_home_page_new are distinct.
      // "layout/headview_home_page2_0" is rejected by this case.
      case R.layout.headview_home_page:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/headview_home_page_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for headview_home_page is invalid. Received: " + tag);
        }
        return new HeadviewHomePageBinding(bindingComponent, view);
      // Worked case: tag "layout/headview_home_page2_0" returns a HeadviewHomePage2Binding.
      case R.layout.headview_home_page2:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/headview_home_page2_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for headview_home_page2 is invalid. Received: " + tag);
        }
        return new HeadviewHomePage2Binding(bindingComponent, view);
      // Requires "layout/headview_home_page_new_0".
      case R.layout.headview_home_page_new:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/headview_home_page_new_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for headview_home_page_new is invalid. Received: " + tag);
        }
        return new HeadviewHomePageNewBinding(bindingComponent, view);
      // Same checks. The result is a HeadviewHomepageBannerBinding.
      case R.layout.headview_homepage_banner:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/headview_homepage_banner_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for headview_homepage_banner is invalid. Received: " + tag);
        }
        return new HeadviewHomepageBannerBinding(bindingComponent, view);
      // Requires "layout/include_bottom_button_0". An included layout's root view must carry its
      // own tag for this case to pass.
      case R.layout.include_bottom_button:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/include_bottom_button_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for include_bottom_button is invalid. Received: " + tag);
        }
        return new IncludeBottomButtonBinding(bindingComponent, view);
      // Passing here yields an IncludeEmptyViewBinding.
      case R.layout.include_empty_view:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/include_empty_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for include_empty_view is invalid. Received: " + tag);
        }
        return new IncludeEmptyViewBinding(bindingComponent, view);
      // Requires "layout/include_home_page_title_view_0".
      case R.layout.include_home_page_title_view:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/include_home_page_title_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for include_home_page_title_view is invalid. Received: " + tag);
        }
        return new IncludeHomePageTitleViewBinding(bindingComponent, view);
      // Same checks. The result is an IncludePayViewBinding.
      case R.layout.include_pay_view:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/include_pay_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for include_pay_view is invalid. Received: " + tag);
        }
        return new IncludePayViewBinding(bindingComponent, view);
      // Requires "layout/pop_add_cart_0"; the adapter_product_cart row layout has a different tag.
      case R.layout.pop_add_cart:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/pop_add_cart_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for pop_add_cart is invalid. Received: " + tag);
        }
        return new PopAddCartBinding(bindingComponent, view);
      // Last case. It requires "layout/pop_member_shoping_0" and returns a
      // PopMemberShopingBinding.
      case R.layout.pop_member_shoping:
        tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/pop_member_shoping_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for pop_member_shoping is invalid. Received: " + tag);
        }
        return new PopMemberShopingBinding(bindingComponent, view);
    }
    // Reached only when layoutId matches no case, for example 0, which getLayoutId returns for
    // unknown tags. No exception is thrown, so callers must handle null.
    return null;
  }

  /**
   * Overload for a binding that spans several root views. No layout is listed in it, so it returns
   * null for every layoutId and every array, including an empty or null one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder: the full tag "layout/fragment_me_0" returns
   * R.layout.fragment_me. Matching is exact, so a different suffix, prefix or letter case gives 0.
   * Android resource ids are never 0, so 0 safely means not found.
   */
  @Override
  public int getLayoutId(String tag) {
    // Needed because a switch on a null String throws NullPointerException before any case is
    // tried. With this check, null gives the same 0 as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // A String switch compares by hashCode and then by equals, so the order of the cases here has
    // no effect on the result.
    switch (tag) {
      // The same string getDataBinder requires for R.layout.adapter_studen, so a tag read from a
      // view maps to the id that getDataBinder will accept for it.
      case "layout/adapter_studen_0":
        return R.layout.adapter_studen;
      case "layout/activity_add_address_0":
        return R.layout.activity_add_address;
      // Worked case: "layout/fragment_new_home_page20180510_0" returns
      // R.layout.fragment_new_home_page20180510. Dropping the "_0" would reach default and return
      // 0.
      case "layout/fragment_new_home_page20180510_0":
        return R.layout.fragment_new_home_page20180510;
      case "layout/header_total_income_0":
        return R.layout.header_total_income;
      case "layout/activity_change_password_0":
        return R.layout.activity_change_password;
      case "layout/fragment_me_0":
        return R.layout.fragment_me;
      case "layout/adapter_order_item_0":
        return R.layout.adapter_order_item;
      case "layout/headview_home_page_0":
        return R.layout.headview_home_page;
      case "layout/activity_picking_ticket_0":
        return R.layout.activity_picking_ticket;
      case "layout/fragment_home_page_category_0":
        return R.layout.fragment_home_page_category;
      case "layout/adapter_home_page_0":
        return R.layout.adapter_home_page;
      case "layout/activity_advert_0":
        return R.layout.activity_advert;
      case "layout/activity_register_user_0":
        return R.layout.activity_register_user;
      case "layout/fragment_new_home_page_0":
        return R.layout.fragment_new_home_page;
      case "layout/activity_training_teacher_0":
        return R.layout.activity_training_teacher;
      case "layout/adapter_homepage_sku_0":
        return R.layout.adapter_homepage_sku;
      case "layout/fragment_base_0":
        return R.layout.fragment_base;
      case "layout/adapter_homepage_product_item_0":
        return R.layout.adapter_homepage_product_item;
      case "layout/activity_shopping_cart_0":
        return R.layout.activity_shopping_cart;
      case "layout/activity_search_recyclerview_0":
        return R.layout.activity_search_recyclerview;
      case "layout/activity_setting_pay_password_0":
        return R.layout.activity_setting_pay_password;
      case "layout/pop_member_shoping_0":
        return R.layout.pop_member_shoping;
      case "layout/adapter_homepage_category_0":
        return R.layout.adapter_homepage_category;
      // "layout/include_search_view_0" returns the id that the first case of getDataBinder
      // handles.
      case "layout/include_search_view_0":
        return R.layout.include_search_view;
      case "layout/adapter_task_0":
        return R.layout.adapter_task;
      case "layout/adapter_test_0":
        return R.layout.adapter_test;
      case "layout/fragment_recyclerview_0":
        return R.layout.fragment_recyclerview;
      case "layout/activity_recyclerview_0":
        return R.layout.activity_recyclerview;
      case "layout/fragment_shop_0":
        return R.layout.fragment_shop;
      case "layout/fragment_task_0":
        return R.layout.fragment_task;
      case "layout/adapter_recommand_image_0":
        return R.layout.adapter_recommand_image;
      case "layout/include_pay_view_0":
        return R.layout.include_pay_view;
      case "layout/adapter_manager_shop_0":
        return R.layout.adapter_manager_shop;
      case "layout/fragment_homepage_recyclerview_0":
        return R.layout.fragment_homepage_recyclerview;
      case "layout/activity_submit_order_0":
        return R.layout.activity_submit_order;
      case "layout/include_home_page_title_view_0":
        return R.layout.include_home_page_title_view;
      case "layout/adapter_shareorder_item_0":
        return R.layout.adapter_shareorder_item;
      case "layout/adapter_submit_order_sku_0":
        return R.layout.adapter_submit_order_sku;
      case "layout/activity_withdraws_cash_0":
        return R.layout.activity_withdraws_cash;
      case "layout/activity_member_shopping_0":
        return R.layout.activity_member_shopping;
      case "layout/activity_login_0":
        return R.layout.activity_login;
      case "layout/headview_homepage_banner_0":
        return R.layout.headview_homepage_banner;
      case "layout/activity_inpour_money_0":
        return R.layout.activity_inpour_money;
      case "layout/adapter_coupon_0":
        return R.layout.adapter_coupon;
      case "layout/include_bottom_button_0":
        return R.layout.include_bottom_button;
      case "layout/adapter_product_boon_0":
        return R.layout.adapter_product_boon;
      case "layout/adapter_product_cart_0":
        return R.layout.adapter_product_cart;
      case "layout/fragment_home_page_0":
        return R.layout.fragment_home_page;
      case "layout/activity_product_detail_0":
        return R.layout.activity_product_detail;
      case "layout/activity_base_0":
        return R.layout.activity_base;
      case "layout/activity_pay_result_0":
        return R.layout.activity_pay_result;
      case "layout/activity_order_list_0":
        return R.layout.activity_order_list;
      case "layout/fragment_new_home_page_copy_0":
        return R.layout.fragment_new_home_page_copy;
      case "layout/adapter_task_score_0":
        return R.layout.adapter_task_score;
      case "layout/include_empty_view_0":
        return R.layout.include_empty_view;
      case "layout/fragment_finish_task_0":
        return R.layout.fragment_finish_task;
      case "layout/activity_forget_password_0":
        return R.layout.activity_forget_password;
      case "layout/activity_main_0":
        return R.layout.activity_main;
      case "layout/adapter_product_buylist_0":
        return R.layout.adapter_product_buylist;
      // "layout/fragment_me_copy_0" and "layout/fragment_me_0" above are separate cases and return
      // different ids.
      case "layout/fragment_me_copy_0":
        return R.layout.fragment_me_copy;
      case "layout/activity_share_sku_0":
        return R.layout.activity_share_sku;
      case "layout/adapter_manager_custom_0":
        return R.layout.adapter_manager_custom;
      case "layout/activity_total_income_0":
        return R.layout.activity_total_income;
      case "layout/activity_me_person_info_0":
        return R.layout.activity_me_person_info;
      case "layout/adapter_address_item_0":
        return R.layout.adapter_address_item;
      case "layout/activity_manager_sales_0":
        return R.layout.activity_manager_sales;
      case "layout/adapter_student_sales_info_0":
        return R.layout.adapter_student_sales_info;
      case "layout/activity_manager_customer_0":
        return R.layout.activity_manager_customer;
      case "layout/activity_share_order_detail_0":
        return R.layout.activity_share_order_detail;
      case "layout/activity_webview_0":
        return R.layout.activity_webview;
      case "layout/adapter_manager_sales_0":
        return R.layout.adapter_manager_sales;
      case "layout/pop_add_cart_0":
        return R.layout.pop_add_cart;
      case "layout/header_view_order_address_0":
        return R.layout.header_view_order_address;
      case "layout/activity_order_detail_0":
        return R.layout.activity_order_detail;
      case "layout/adapter_product_limit_0":
        return R.layout.adapter_product_limit;
      case "layout/activity_attendance_0":
        return R.layout.activity_attendance;
      case "layout/activity_task_detail_0":
        return R.layout.activity_task_detail;
      case "layout/adapter_order_goods_item_0":
        return R.layout.adapter_order_goods_item;
      case "layout/headview_home_page_new_0":
        return R.layout.headview_home_page_new;
      case "layout/adapter_message_detail_0":
        return R.layout.adapter_message_detail;
      case "layout/headview_home_page2_0":
        return R.layout.headview_home_page2;
      case "layout/adapter_homepage_recommand_0":
        return R.layout.adapter_homepage_recommand;
      case "layout/activity_task_score_0":
        return R.layout.activity_task_score;
      case "layout/header_studen_info_0":
        return R.layout.header_studen_info;
      case "layout/adapter_total_income_list_0":
        return R.layout.adapter_total_income_list;
      case "layout/adapter_money_detail_0":
        return R.layout.adapter_money_detail;
      case "layout/activity_order_pay_0":
        return R.layout.activity_order_pay;
      // Any unlisted string, including the empty string or a tag ending in "_1", ends up here.
      default:
        break;
    }
    // Shared exit for unmatched tags. 0 is the not-found value that callers check for.
    return 0;
  }

  /**
   * Turns a numeric binding-variable id into its name by indexing sKeys. Worked cases: 1 gives
   * "addressBean", 9 gives "orderDetail" and 11 gives "taskBean".
   */
  @Override
  public String convertBrIdToString(int id) {
    // sKeys has 12 entries, so valid ids are 0 to 11. Without this guard, -1 or 12 would throw
    // ArrayIndexOutOfBoundsException on the array read, so null is returned instead.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    // Index 0 yields "_all". Every other index yields one variable name, in the order listed in
    // sKeys.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Because the table sits in a nested class, Java builds it when InnerBrLookup is first accessed,
   * which is the first call to convertBrIdToString, not when the mapper is constructed.
   */
  private static class InnerBrLookup {
    /**
     * An entry's position is its id. After "_all" the names are in alphabetical order, so
     * inserting one name shifts the index of every later name, and ids used elsewhere would then
     * map to different strings.
     */
    static String[] sKeys = new String[] {
      "_all"
      ,"addressBean"
      ,"couponBean"
      ,"customBean"
      ,"goodBean"
      ,"goodsBean"
      ,"incomeBean"
      ,"messageBean"
      ,"orderBean"
      ,"orderDetail"
      ,"salesBean"
      ,"taskBean"
    };
  }
}
