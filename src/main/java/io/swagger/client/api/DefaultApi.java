/*
 * Wraps every server call of the app as one blocking method that hands its arguments, in order, to
 * post(). post() turns the name/value pairs into a form body, opens a fresh connection for each
 * request, and turns the JSON reply into the requested model class. It keeps no state between
 * calls apart from the shared Gson instance. Many replies carry an ApiError, and some calls return
 * only that ApiError, so callers must check its code as well as catching IOException.
 */
package io.swagger.client.api;

import com.google.gson.Gson;

import io.swagger.client.model.AboutResult;
import io.swagger.client.model.ApiError;
import io.swagger.client.model.CaptchaResult;
import io.swagger.client.model.ClazzJoinList;
import io.swagger.client.model.ClazzList;
import io.swagger.client.model.ClazzMemberSummaryList;
import io.swagger.client.model.ClazzResult;
import io.swagger.client.model.ClazzTypeResult;
import io.swagger.client.model.ClockDayResult;
import io.swagger.client.model.ClockTaskModelList;
import io.swagger.client.model.ClockTaskResult;
import io.swagger.client.model.CommentCountResult;
import io.swagger.client.model.CommentList;
import io.swagger.client.model.CommentResult;
import io.swagger.client.model.HuanxinUserResult;
import io.swagger.client.model.ImgResult;
import io.swagger.client.model.JoinCountResult;
import io.swagger.client.model.JoinInviteResult;
import io.swagger.client.model.LikeResult;
import io.swagger.client.model.LoginResult;
import io.swagger.client.model.MessageConfirmResult;
import io.swagger.client.model.MessageResult;
import io.swagger.client.model.MessageSummaryList;
import io.swagger.client.model.NoteResult;
import io.swagger.client.model.NoteSummaryList;
import io.swagger.client.model.RegisterResult;
import io.swagger.client.model.StrKVPair;
import io.swagger.client.model.StringKVList;
import io.swagger.client.model.SysMsgResult;
import io.swagger.client.model.UserResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * 黑板服务端接口。每个方法把参数作为表单字段(application/x-www-form-urlencoded)POST 到
 * {服务器}/{方法名去掉 api 前缀和 Post 后缀}，例如 apiLoginPost -> POST /login，再用 Gson 把
 * JSON 应答读成 model 类。服务器地址取系统属性 blackboard.server，默认 http://localhost:8080。
 * 连接失败或 HTTP 状态不是 200 时抛出 IOException，调用方按"无网络"处理。
 */
public class DefaultApi {

  /**
   * A single Gson instance is reused by every request.
   */
  private static final Gson GSON = new Gson();

  /**
   * 发送一次请求。nameValuePairs 依次为字段名和值；值为 null 的字段不发送，List 的每个元素发送为同名字段。
   */
  private <T> T post(String path, Class<T> type, Object... nameValuePairs) throws IOException {
    // The body is built in full before any connection is opened.
    StringBuilder form = new StringBuilder();
    // The array is read as name, value, name, value; a trailing name with no value is dropped, so
    // ("a", 1, "b") sends only a=1.
    for (int i = 0; i + 1 < nameValuePairs.length; i += 2) {
      Object value = nameValuePairs[i + 1];
      // A List value becomes one field per element, so imgs ["x", "y"] gives imgs=x&imgs=y. Other
      // values are wrapped as a one-element list, so a null argument is tried once and then
      // skipped, and an empty list sends nothing.
      for (Object one : value instanceof List ? (List<?>) value : java.util.Collections.singletonList(value)) {
        if (one == null) continue;
        // The separator only goes before the second and later fields, so the body never starts
        // with '&'.
        if (form.length() > 0) form.append('&');
        // Names go in as given, while values are URL-encoded as UTF-8 (a space becomes '+');
        // numbers pass through String.valueOf, so platform 2 is sent as 2.
        form.append(nameValuePairs[i]).append('=').append(URLEncoder.encode(String.valueOf(one), "UTF-8"));
      }
    }
    // The property is read on every call, so changing it affects the next request without making a
    // new DefaultApi.
    String base = System.getProperty("blackboard.server", "http://localhost:8080");
    // Trailing slashes are stripped from the base first, so a base ending in "//" still ends up
    // with exactly one slash before the path.
    HttpURLConnection conn = (HttpURLConnection) new URL(base.replaceAll("/+$", "") + "/" + path).openConnection();
    try {
      // Connecting may take up to 10 s, and each read may wait up to 30 s; running out of time
      // raises SocketTimeoutException, which is an IOException.
      conn.setConnectTimeout(10000);
      conn.setReadTimeout(30000);
      conn.setRequestMethod("POST");
      // Output must be enabled before getOutputStream, and the body must be written and closed
      // before getResponseCode sends the request.
      conn.setDoOutput(true);
      conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
      OutputStream out = conn.getOutputStream();
      out.write(form.toString().getBytes("UTF-8"));
      out.close();
      // Only 200 counts as success; any other status, even another 2xx, throws, and the error body
      // is never read.
      if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
        throw new IOException("HTTP " + conn.getResponseCode() + " for /" + path);
      }
      InputStream in = conn.getInputStream();
      ByteArrayOutputStream body = new ByteArrayOutputStream();
      byte[] buf = new byte[8192];
      // Reads until read returns -1 at end of stream, collecting the whole reply in memory.
      for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
      in.close();
      // The body is decoded as UTF-8. Gson gives null for an empty body, while malformed JSON
      // raises Gson's unchecked exception rather than IOException.
      T result = GSON.fromJson(body.toString("UTF-8"), type);
      // A null parse result is turned into an IOException, so callers never get null back.
      if (result == null) throw new IOException("empty answer for /" + path);
      return result;
    } finally {
      // Runs on every path, including the status and empty-reply throws.
      conn.disconnect();
    }
  }

  // 账号
  public CaptchaResult apiGetVerificationCodePost(String phone) throws IOException { return post("getVerificationCode", CaptchaResult.class, "phone", phone); }
  /**
   * Sends four string fields; a null argument is simply left out of the form rather than sent
   * empty.
   */
  public RegisterResult apiRegisterByPhoneNumPost(String phone, String code, String password, String password2) throws IOException { return post("registerByPhoneNum", RegisterResult.class, "phone", phone, "code", code, "password", password, "password2", password2); }
  /**
   * Only the ApiError comes back, so success is read from its code.
   */
  public ApiError apiForgetPasswordPost(String phone, String code, String password, String password2) throws IOException { return post("forgetPassword", ApiError.class, "phone", phone, "code", code, "password", password, "password2", password2); }
  /**
   * A null platform or version is omitted from the body rather than sent as the text "null".
   */
  public LoginResult apiLoginPost(String phone, String password, Integer platform, String version) throws IOException { return post("login", LoginResult.class, "phone", phone, "password", password, "platform", platform, "version", version); }
  public LoginResult apiAuthorizedLoginPost(String type, String id, Integer platform, String version) throws IOException { return post("authorizedLogin", LoginResult.class, "type", type, "id", id, "platform", platform, "version", version); }
  /**
   * Sends up to eight fields in argument order; the reply has the same LoginResult shape as a
   * plain login.
   */
  public LoginResult apiCellPhoneBindingPost(String phone, String code, String type, String id, String nickname, Integer platform, String version, String pic) throws IOException { return post("cellPhoneBinding", LoginResult.class, "phone", phone, "code", code, "type", type, "id", id, "nickname", nickname, "platform", platform, "version", version, "pic", pic); }
  /**
   * The camelCase argument is sent under the snake_case name old_password; the key field
   * identifies the signed-in user here and in the calls below.
   */
  public ApiError apiResetPasswordPost(String key, String oldPassword, String password, String password2) throws IOException { return post("resetPassword", ApiError.class, "key", key, "old_password", oldPassword, "password", password, "password2", password2); }
  public UserResult apiMyAccountInfoPost(String key) throws IOException { return post("myAccountInfo", UserResult.class, "key", key); }
  public UserResult apiUpdateNicknamePost(String key, String nickname) throws IOException { return post("updateNickname", UserResult.class, "key", key, "nickname", nickname); }
  /**
   * The avatar goes as an ordinary form string, not as a multipart upload.
   */
  public UserResult apiUploadAvatarPost(String key, String avatar) throws IOException { return post("uploadAvatar", UserResult.class, "key", key, "avatar", avatar); }
  public ApiError apiLogoutPost(String key, Integer platform, String version) throws IOException { return post("logout", ApiError.class, "key", key, "platform", platform, "version", version); }
  /**
   * Sends only platform; with a null platform the body is empty.
   */
  public StrKVPair apiAppVersionCheckPost(Integer platform) throws IOException { return post("appVersionCheck", StrKVPair.class, "platform", platform); }
  public AboutResult apiAboutPost(String key) throws IOException { return post("about", AboutResult.class, "key", key); }
  /**
   * Here key is sent last, after the report fields, following the argument order.
   */
  public ApiError apiReportFeedbackPost(String emailPhone, String content, String key) throws IOException { return post("reportFeedback", ApiError.class, "email_phone", emailPhone, "content", content, "key", key); }
  public ApiError apiReportClazzPost(String clazzId, String emailPhone, String content, String key) throws IOException { return post("reportClazz", ApiError.class, "clazz_id", clazzId, "email_phone", emailPhone, "content", content, "key", key); }
  public ApiError apiReportClazzMessagePost(String messageId, String emailPhone, String content, String key) throws IOException { return post("reportClazzMessage", ApiError.class, "message_id", messageId, "email_phone", emailPhone, "content", content, "key", key); }
  /**
   * start_index and count are passed through unchanged; null leaves either out.
   */
  public SysMsgResult apiSystemMessagePost(String key, Integer startIndex, Integer count) throws IOException { return post("systemMessage", SysMsgResult.class, "key", key, "start_index", startIndex, "count", count); }
  public ApiError apiDeleteSystemMessagePost(String key) throws IOException { return post("deleteSystemMessage", ApiError.class, "key", key); }

  // 班级
  public ClazzTypeResult apiGetClazzTypeListPost(String key) throws IOException { return post("getClazzTypeList", ClazzTypeResult.class, "key", key); }
  public StringKVList apiGetSubjectListPost(String key) throws IOException { return post("getSubjectList", StringKVList.class, "key", key); }
  public StringKVList apiGetRoleListPost(String key) throws IOException { return post("getRoleList", StringKVList.class, "key", key); }
  /**
   * Eight string fields; the created class does not come back, only an ApiError.
   */
  public ApiError apiAddClazzPost(String key, String schoolName, String clazzName, String clazzImg, String clazzType, String clazzGrade, String clazzNo, String subject) throws IOException { return post("addClazz", ApiError.class, "key", key, "school_name", schoolName, "clazz_name", clazzName, "clazz_img", clazzImg, "clazz_type", clazzType, "clazz_grade", clazzGrade, "clazz_no", clazzNo, "subject", subject); }
  /**
   * clazz_key and auth are optional filters in the sense that null ones are left out of the form.
   */
  public ClazzList apiGetClazzListPost(String key, String clazzKey, String auth, Integer startIndex, Integer count) throws IOException { return post("getClazzList", ClazzList.class, "key", key, "clazz_key", clazzKey, "auth", auth, "start_index", startIndex, "count", count); }
  public ClazzResult apiGetOneClazzPost(String key, String clazzId) throws IOException { return post("getOneClazz", ClazzResult.class, "key", key, "clazz_id", clazzId); }
  public ApiError apiUpdateClazzNamePost(String key, String clazzId, String name) throws IOException { return post("updateClazzName", ApiError.class, "key", key, "clazz_id", clazzId, "name", name); }
  public ApiError apiUpdateSchoolNamePost(String key, String clazzId, String name) throws IOException { return post("updateSchoolName", ApiError.class, "key", key, "clazz_id", clazzId, "name", name); }
  public ApiError apiChangeClazzPost(String key, String clazzId, String memberId) throws IOException { return post("changeClazz", ApiError.class, "key", key, "clazz_id", clazzId, "member_id", memberId); }
  public ApiError apiDeleteClazzPost(String key, String clazzId) throws IOException { return post("deleteClazz", ApiError.class, "key", key, "clazz_id", clazzId); }
  public ApiError apiQuitClazzPost(String key, String clazzId) throws IOException { return post("quitClazz", ApiError.class, "key", key, "clazz_id", clazzId); }
  public ApiError apiJoinClazzFamilyPost(String key, String clazzId, String memberName, String role) throws IOException { return post("joinClazzFamily", ApiError.class, "key", key, "clazz_id", clazzId, "member_name", memberName, "role", role); }
  public ApiError apiJoinClazzTeacherPost(String key, String clazzId, String memberName, String subject) throws IOException { return post("joinClazzTeacher", ApiError.class, "key", key, "clazz_id", clazzId, "member_name", memberName, "subject", subject); }
  /**
   * Unlike most class calls, this one also sends platform, version and channel.
   */
  public JoinInviteResult apiJoinClazzInvitePost(String key, String clazzId, Integer platform, String version, String channel) throws IOException { return post("joinClazzInvite", JoinInviteResult.class, "key", key, "clazz_id", clazzId, "platform", platform, "version", version, "channel", channel); }
  public ClazzJoinList apiGetClazzJoinListPost(String key, String clazzId, Integer startIndex, Integer count) throws IOException { return post("getClazzJoinList", ClazzJoinList.class, "key", key, "clazz_id", clazzId, "start_index", startIndex, "count", count); }
  public JoinCountResult apiGetClazzJoinCountPost(String key, String clazzId) throws IOException { return post("getClazzJoinCount", JoinCountResult.class, "key", key, "clazz_id", clazzId); }
  /**
   * joinIds travels as one string field, not expanded the way a List would be.
   */
  public ApiError apiHandleClazzJoinPost(String key, String joinIds, String approval) throws IOException { return post("handleClazzJoin", ApiError.class, "key", key, "join_ids", joinIds, "approval", approval); }
  public ClazzMemberSummaryList apiGetClazzMemberListPost(String key, String clazzId, Integer startIndex, Integer count) throws IOException { return post("getClazzMemberList", ClazzMemberSummaryList.class, "key", key, "clazz_id", clazzId, "start_index", startIndex, "count", count); }
  public ApiError apiUpdateMemberNamePost(String key, String memberId, String memberName) throws IOException { return post("updateMemberName", ApiError.class, "key", key, "member_id", memberId, "member_name", memberName); }
  public ApiError apiUpdateRolePost(String key, String memberId, String role) throws IOException { return post("updateRole", ApiError.class, "key", key, "member_id", memberId, "role", role); }
  public ApiError apiUpdateSubjectPost(String key, String memberId, String subject) throws IOException { return post("updateSubject", ApiError.class, "key", key, "member_id", memberId, "subject", subject); }
  public ImgResult apiUpdateMemberImgPost(String key, String memberId, String img) throws IOException { return post("updateMemberImg", ImgResult.class, "key", key, "member_id", memberId, "img", img); }
  public ApiError apiDeleteClazzMemberPost(String key, String memberId) throws IOException { return post("deleteClazzMember", ApiError.class, "key", key, "member_id", memberId); }
  /**
   * Sends only the group id field and no key.
   */
  public HuanxinUserResult apiGethuanxinGroupUserListPost(String huanxinGroupid) throws IOException { return post("gethuanxinGroupUserList", HuanxinUserResult.class, "huanxin_groupid", huanxinGroupid); }

  // 通知、作业、评论
  public ApiError apiAddMessagePost(String key, String clazzId, String type, String title, String content, Integer needConfirm, List<String> imgs) throws IOException { return post("addMessage", ApiError.class, "key", key, "clazz_id", clazzId, "type", type, "title", title, "content", content, "need_confirm", needConfirm, "imgs", imgs); }
  public MessageSummaryList apiGetMessageSummaryListPost(String key, String clazzId, Integer startIndex, Integer count) throws IOException { return post("getMessageSummaryList", MessageSummaryList.class, "key", key, "clazz_id", clazzId, "start_index", startIndex, "count", count); }
  public MessageResult apiGetMessageDetailPost(String key, String messageId) throws IOException { return post("getMessageDetail", MessageResult.class, "key", key, "message_id", messageId); }
  public ApiError apiDeleteMessagePost(String key, String messageId) throws IOException { return post("deleteMessage", ApiError.class, "key", key, "message_id", messageId); }
  /**
   * The reply is only an ApiError, so success is read from its code.
   */
  public ApiError apiConfirmMessagePost(String key, String messageId) throws IOException { return post("confirmMessage", ApiError.class, "key", key, "message_id", messageId); }
  public MessageConfirmResult apiGetMessageConfirmDetailPost(String key, String messageId) throws IOException { return post("getMessageConfirmDetail", MessageConfirmResult.class, "key", key, "message_id", messageId); }
  public ApiError apiTipMemberConfirmPost(String key, String messageId) throws IOException { return post("tipMemberConfirm", ApiError.class, "key", key, "message_id", messageId); }
  public ApiError apiCommentMessagePost(String key, String messageId, String content) throws IOException { return post("commentMessage", ApiError.class, "key", key, "message_id", messageId, "content", content); }
  public CommentList apiGetMessageCommentListPost(String key, String messageId, Integer startIndex, Integer count) throws IOException { return post("getMessageCommentList", CommentList.class, "key", key, "message_id", messageId, "start_index", startIndex, "count", count); }
  public CommentResult apiGetMessageCommentDetailPost(String key, String commentId) throws IOException { return post("getMessageCommentDetail", CommentResult.class, "key", key, "comment_id", commentId); }
  public ApiError apiReplyCommentPost(String key, String commentId, String replyId, String content) throws IOException { return post("replyComment", ApiError.class, "key", key, "comment_id", commentId, "reply_id", replyId, "content", content); }
  /**
   * Deleting a comment returns a CommentCountResult instead of a bare ApiError.
   */
  public CommentCountResult apiDeleteCommentMessagePost(String key, String commentId) throws IOException { return post("deleteCommentMessage", CommentCountResult.class, "key", key, "comment_id", commentId); }
  /**
   * Deletes by reply_id and gets back the same CommentCountResult shape.
   */
  public CommentCountResult apiDeleteReplyCommentPost(String key, String replyId) throws IOException { return post("deleteReplyComment", CommentCountResult.class, "key", key, "reply_id", replyId); }

  // 私信(纸条)
  public NoteSummaryList apiGetNoteSummaryListPost(String key, String clazzId, Integer startIndex, Integer count) throws IOException { return post("getNoteSummaryList", NoteSummaryList.class, "key", key, "clazz_id", clazzId, "start_index", startIndex, "count", count); }
  public NoteResult apiGetNoteDetailPost(String key, String noteId) throws IOException { return post("getNoteDetail", NoteResult.class, "key", key, "note_id", noteId); }
  public ApiError apiReplyNotePost(String key, String noteId, String content) throws IOException { return post("replyNote", ApiError.class, "key", key, "note_id", noteId, "content", content); }

  // 打卡
  public ClockTaskModelList apiGetClockTaskModelListPost(String key, String type, Integer startIndex, Integer count) throws IOException { return post("getClockTaskModelList", ClockTaskModelList.class, "key", key, "type", type, "start_index", startIndex, "count", count); }
  /**
   * clock_freq and clock_cyc travel as plain strings; imgs is expanded into repeated fields.
   */
  public ApiError apiAddClockTaskPost(String key, String clazzId, String title, String content, String clockFreq, String clockCyc, List<String> imgs) throws IOException { return post("addClockTask", ApiError.class, "key", key, "clazz_id", clazzId, "title", title, "content", content, "clock_freq", clockFreq, "clock_cyc", clockCyc, "imgs", imgs); }
  public ClockTaskResult apiGetClockTaskDetailPost(String key, String messageId) throws IOException { return post("getClockTaskDetail", ClockTaskResult.class, "key", key, "message_id", messageId); }
  /**
   * Joins by clock_task_day_id, and its images are sent as repeated imgs fields.
   */
  public ApiError apiJoinClockTaskPost(String key, String clockTaskDayId, String content, List<String> imgs) throws IOException { return post("joinClockTask", ApiError.class, "key", key, "clock_task_day_id", clockTaskDayId, "content", content, "imgs", imgs); }
  public ClockDayResult apiGetClockTaskDayInfoListPost(String key, String clockTaskDayId, Integer startIndex, Integer count) throws IOException { return post("getClockTaskDayInfoList", ClockDayResult.class, "key", key, "clock_task_day_id", clockTaskDayId, "start_index", startIndex, "count", count); }
  public ApiError apiDeleteClockTaskDayInfoPost(String key, String dayInfoId) throws IOException { return post("deleteClockTaskDayInfo", ApiError.class, "key", key, "day_info_id", dayInfoId); }
  /**
   * The LikeResult comes from the server's reply; nothing is cached here.
   */
  public LikeResult apiLikeClockTaskDayInfoPost(String key, String dayInfoId) throws IOException { return post("likeClockTaskDayInfo", LikeResult.class, "key", key, "day_info_id", dayInfoId); }
  /**
   * Commenting on a day entry returns the created CommentResult, while commenting on a message
   * returns only an ApiError.
   */
  public CommentResult apiCommentClockTaskDayInfoPost(String key, String dayInfoId, String content) throws IOException { return post("commentClockTaskDayInfo", CommentResult.class, "key", key, "day_info_id", dayInfoId, "content", content); }
  public CommentList apiGetClockTaskDayInfoCommentListPost(String key, String dayInfoId, Integer startIndex, Integer count) throws IOException { return post("getClockTaskDayInfoCommentList", CommentList.class, "key", key, "day_info_id", dayInfoId, "start_index", startIndex, "count", count); }
  /**
   * Also returns a CommentCountResult, like the message-comment delete.
   */
  public CommentCountResult apiDeleteCommentClockTaskDayInfoPost(String key, String commentId) throws IOException { return post("deleteCommentClockTaskDayInfo", CommentCountResult.class, "key", key, "comment_id", commentId); }
}
