/*
 * Part of the stand-in for the app's game server: the services of RestInterface and the KFF node,
 * with all state in memory (accounts, wallets, photos, games and bids). GameServer parses each
 * request and calls call() while holding this object's lock.
 */
package gameserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

final class Api {

    record Upload(String fileName, byte[] bytes) {
    }

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd MMM,yyyy HH:mm:ss", Locale.US);
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US);
    /** Services that need a logged-in user: user_id with that user's current api_token. */
    private static final Set<String> USER_SERVICES = Set.of("getUserDetailsByID", "update_user_password",
            "update_user_account_details", "modify_profile_photo", "user_add_withdraw_money", "getUserTransactionHistory",
            "user_place_bid", "getLatestGameStatus", "playGameService", "getTodaysGameResults", "getTodaysPattiGameResults");

    private final Properties settings;
    private final Schedule lucky;
    private final Schedule patti;
    private final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Upload> photos = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextRow = 1;
    private int nextBid = 1;
    private int nextPhoto = 1;

    Api(Properties settings, long startMillis) {
        this.settings = settings;
        long start = startMillis / 1000 * 1000;
        int perDay = number("games_per_day");
        lucky = new Schedule(false, start, number("lucky100_bid_seconds"), number("lucky100_game_seconds"), perDay);
        lucky.wheel = settings.getProperty("lucky100_wheel").split(",");
        patti = new Schedule(true, start, number("patti_bid_seconds"), number("patti_game_seconds"), perDay);
    }

    /** Answers one service (f holds the form fields), or returns null when there is no such service. */
    JsonObject call(String service, Map<String, String> f, Map<String, Upload> files, String photoBase) {
        long now = System.currentTimeMillis();
        lucky.advance(now, this::settle);
        patti.advance(now, this::settle);
        switch (service) {
            case "register_user": return register(f, now);
            case "validate_user_otp": return validateOtp(f, now);
            case "check_user_login": return login(f);
            case "send_verification_otp_to_mobile": return sendResetCode(f);
            case "reset_password": return resetPassword(f);
            case "getAdminSettings": return adminSettings(now);
            default: if (!USER_SERVICES.contains(service)) return null;
        }
        User user = users.get(field(f, "user_id"));
        if (user == null || user.apiToken.isEmpty() || !user.apiToken.equals(field(f, "api_token"))) {
            return fail("Invalid user or session. Please login again.");
        }
        switch (service) {
            case "getUserDetailsByID": return ok("", "user_details", user.details(), "profile_photo_path", photoBase,
                    "referral_code", user.referralCode);
            case "update_user_password": return changePassword(user, f, photoBase);
            case "update_user_account_details": return saveAccount(user, f);
            case "modify_profile_photo": return savePhoto(user, files.get("profile_photo"));
            case "user_add_withdraw_money": return walletRequest(user, f, now);
            case "getUserTransactionHistory": return history(user, f);
            case "user_place_bid": return placeBid(user, f, now);
            case "getLatestGameStatus": return latestStatus(user, f, now);
            case "playGameService": return playDetails(user, now);
            case "getTodaysGameResults": return luckyResults(user, now);
            default: return pattiResults(user, f, now);
        }
    }

    /** The KFF node: one child whose keys are those of DeliveryAvailableModeDao. */
    JsonObject kff() {
        return json("appSettings", json("isAvailable", Boolean.parseBoolean(settings.getProperty("is_available")),
                "isMandatory", Boolean.parseBoolean(settings.getProperty("is_mandatory")),
                "message", settings.getProperty("kff_message"), "versionCode", number("version_code"),
                "versionName", settings.getProperty("version_name")));
    }

    private JsonObject adminSettings(long now) {
        JsonObject admin = json("id", "1");
        for (String key : new String[]{"app_version", "notification", "game_on", "fatafat_on", "game_rules",
                "restricted_bid_amount", "restricted_bid_amount_single", "restricted_bid_amount_teen"}) {
            admin.addProperty(key, settings.getProperty(key));
        }
        admin.addProperty("updated", date(now));
        return ok("", "admin_settings", admin);
    }

    // ---- accounts ----

    /** A known mobile answers existing_user "Y", unless it was never verified: then it registers afresh. */
    private JsonObject register(Map<String, String> f, long now) {
        String mobile = field(f, "mobile_no").trim();
        User user = byMobile(mobile);
        if (user != null && user.verified) {
            return ok("This mobile number is already registered. Please login.", "existing_user", "Y");
        }
        if (user == null) {
            user = new User(String.valueOf(users.size() + 1), newReferralCode(),
                    new BigDecimal(settings.getProperty("opening_balance")), date(now));
            users.put(user.id, user);
        }
        user.mobile = mobile;
        user.fname = field(f, "fname").trim();
        user.lname = field(f, "lname").trim();
        user.password = field(f, "password");
        user.referrer = byReferralCode(field(f, "referral_code").trim());
        user.registrationCode = newCode();
        log("registration code for " + mobile + ": " + user.registrationCode);
        return ok("An one time password has been sent to your number.", "existing_user", "N", "user_id", user.id,
                "v_code", user.registrationCode);
    }

    /** Verifies the account; a referrer then gets the referral bonus. */
    private JsonObject validateOtp(Map<String, String> f, long now) {
        User user = users.get(field(f, "user_id"));
        if (user == null || user.registrationCode.isEmpty() || !user.registrationCode.equals(field(f, "v_code").trim())) {
            return fail("Invalid OTP. Please enter the code sent to your number.");
        }
        user.registrationCode = "";
        user.verified = true;
        if (user.referrer != null && user.referrer != user) {
            BigDecimal bonus = new BigDecimal(settings.getProperty("referral_bonus"));
            user.referrer.balance = user.referrer.balance.add(bonus);
            user.referrer.history.add(row("add", "referral_bonus", "approved", bonus, "Referral bonus for " + user.fname,
                    now, "", "", ""));
        }
        return ok("Registration has been completed.", "user_id", user.id);
    }

    /** Issues a new api_token; the one issued before stops working. */
    private JsonObject login(Map<String, String> f) {
        User user = byMobile(field(f, "mobile_no").trim());
        if (user == null || !user.password.equals(field(f, "password"))) return fail("Invalid mobile number or password.");
        if (!user.verified) return fail("Your mobile number is not verified yet. Please register again to get a new OTP.");
        user.apiToken = token();
        return ok("Login successful.", "user_id", user.id, "api_token", user.apiToken, "existing_user", "Y");
    }

    private JsonObject sendResetCode(Map<String, String> f) {
        String mobile = field(f, "old_mobile").trim();
        User user = byMobile(mobile);
        if (user == null) return fail("This mobile number is not registered with us.");
        user.resetCode = newCode();
        log("password reset code for " + mobile + ": " + user.resetCode);
        return ok("An OTP has been sent to your registered mobile number.", "user_id", user.id, "old_mobile", mobile,
                "v_code", user.resetCode);
    }

    /** Takes the reset code, or the registration code (the OTP screen's skip), which also verifies the account. */
    private JsonObject resetPassword(Map<String, String> f) {
        User user = byMobile(field(f, "mobile").trim());
        String code = field(f, "v_code").trim();
        boolean registration = user != null && !user.registrationCode.isEmpty() && user.registrationCode.equals(code);
        if (user == null || !registration && (user.resetCode.isEmpty() || !user.resetCode.equals(code))) {
            return fail("Invalid OTP.");
        }
        if (registration) {
            user.registrationCode = "";
            user.verified = true;
        }
        user.password = field(f, "new_password");
        user.resetCode = "";
        return ok("Your password has been reset successfully. Please login with the new password.");
    }

    private JsonObject changePassword(User user, Map<String, String> f, String photoBase) {
        if (!user.password.equals(field(f, "old_password"))) return fail("Old password does not match.");
        user.password = field(f, "new_password");
        return ok("Your password has been updated successfully.", "user_id", user.id, "user_details", user.details(),
                "profile_photo_path", photoBase);
    }

    private JsonObject saveAccount(User user, Map<String, String> f) {
        user.accountType = field(f, "account_type");
        user.accountId = field(f, "account_id");
        user.accountHolderName = field(f, "account_holder_name");
        user.accountNumber = field(f, "account_number");
        user.ifscCode = field(f, "ifsc_code");
        user.branchName = field(f, "branch_name");
        return ok("Your account details has been updated successfully.", "user_id", user.id,
                "user_account_details", user.account(), "blocked", "N");
    }

    /** Keeps the photo (in place of the user's last one) under a new name served at profile_photo_path. */
    private JsonObject savePhoto(User user, Upload upload) {
        if (upload == null || upload.bytes().length == 0) return fail("Please choose a photo.");
        String name = upload.fileName().toLowerCase();
        String extension = name.matches(".*\\.[a-z0-9]{1,5}") ? name.substring(name.lastIndexOf('.')) : ".jpg";
        photos.remove(user.photo);
        user.photo = "user" + user.id + "_" + nextPhoto++ + extension;
        photos.put(user.photo, upload);
        return ok("Profile photo updated successfully", "profile_photo", user.photo, "blocked", "N");
    }

    // ---- wallet ----

    /**
     * Records an add or withdraw request as pending; a pending request of a kind blocks the next.
     * Nothing here approves requests, so they leave the balance as it is.
     */
    private JsonObject walletRequest(User user, Map<String, String> f, long now) {
        String kind = field(f, "request_type");
        BigDecimal amount;
        try {
            amount = new BigDecimal(field(f, "requested_amount").trim());
        } catch (NumberFormatException e) {
            return fail("Please enter a valid amount.");
        }
        if (!kind.equals("add") && !kind.equals("withdraw") || amount.signum() <= 0) return fail("Please enter a valid amount.");
        if (user.hasPending(kind)) {
            return fail("Your previous " + (kind.equals("add") ? "Add Money" : "Withdrawal")
                    + " request is still pending. Please wait till the acceptance of the previous request.");
        }
        if (kind.equals("withdraw") && amount.compareTo(user.balance) > 0) return fail("You have insufficient balance.");
        String reference = field(f, "transaction_id").trim();
        user.history.add(row(kind, kind, "pending", amount, reference.isEmpty() ? "" : "Reference: " + reference,
                now, "", "", ""));
        return ok("Your request has been sent.", "user_id", user.id, "requested_amount", User.money(amount));
    }

    /** The wallet rows, newest first, paged by page_no and per_page. */
    private JsonObject history(User user, Map<String, String> f) {
        int perPage = positive(field(f, "per_page"), 100);
        JsonArray rows = new JsonArray();
        int first = user.history.size() - 1 - (positive(field(f, "page_no"), 1) - 1) * perPage;
        for (int i = first; i >= 0 && rows.size() < perPage; i--) {
            rows.add(user.history.get(i));
        }
        return ok(user.history.isEmpty() ? "User have no transaction yet" : "Transaction history", "transaction_details", rows);
    }

    // ---- games ----

    /**
     * Takes a bid on the game open for bids: its kind switched on, a marker of its kind, from
     * Rs. 10 up to the kind's limit in all per user, number and game, and within the balance.
     */
    private JsonObject placeBid(User user, Map<String, String> f, long now) {
        String type = field(f, "game_type");
        String marker = field(f, "game_marker_value").trim();
        boolean isLucky = type.equals("Lucky100");
        boolean valid = isLucky ? marker.matches("BS|RS|L7")
                : type.equals("SinglePatti") ? marker.matches("SP_\\d")
                : type.equals("TriplePatti") && marker.startsWith("TP_") && Schedule.isPatti(marker.substring(3));
        if (!"Y".equals(settings.getProperty(isLucky ? "game_on" : "fatafat_on"))) {
            return fail("Game has been closed. Please try again later.");
        }
        if (!valid) return fail("Invalid bid number.");
        int amount;
        try {
            amount = Integer.parseInt(field(f, "bid_amount").trim());
        } catch (NumberFormatException e) {
            return fail("Please enter a valid bid amount.");
        }
        Schedule.Game game = (isLucky ? lucky : patti).forBid(now);
        if (game == null) return fail("Bid is closed now. Please wait for the next Baji.");
        int limit = number(isLucky ? "restricted_bid_amount"
                : type.equals("SinglePatti") ? "restricted_bid_amount_single" : "restricted_bid_amount_teen");
        if (amount < 10 || userBids(game, user, marker) + amount > limit) {
            return fail("Bid amount must be from Rs. 10 and at most Rs. " + limit + " in all on one number in one Baji.");
        }
        BigDecimal stake = BigDecimal.valueOf(amount);
        if (stake.compareTo(user.balance) > 0) return fail("You have insufficient balance.");
        user.balance = user.balance.subtract(stake);
        JsonObject row = row("withdraw", "bid", "approved", stake, "", now, "join_bid", marker, game.name());
        user.history.add(row);
        game.bids.add(new Schedule.Bid(String.valueOf(nextBid++), user, marker, amount, row));
        return ok("Your bid has been placed successfully.", "user_id", user.id);
    }

    /** At a game's end: pays each winning bid (a win_bid row) and marks the others lost_bid. */
    private void settle(Schedule.Game game) {
        for (Schedule.Bid bid : game.bids) {
            if (game.wins(bid.marker())) {
                BigDecimal won = BigDecimal.valueOf((long) bid.amount() * game.multiplier(bid.marker()));
                bid.user().balance = bid.user().balance.add(won);
                bid.user().history.add(row("add", "bid", "approved", won, "", game.gameEnd, "win_bid", bid.marker(), game.name()));
            } else {
                bid.row().addProperty("game_result_status", "lost_bid");
            }
        }
    }

    /**
     * latest_bid_details: the game open for bids, or else the next. engaged_game_details (Lucky100
     * only): the game being played now, with its winner, when the user has bid on it.
     */
    private JsonObject latestStatus(User user, Map<String, String> f, long now) {
        Schedule schedule = field(f, "game_type").endsWith("Patti") ? patti : lucky;
        JsonObject answer = ok("", "current_time", date(now), "latest_bid_details", gameJson(schedule.latest(now), now, false));
        Schedule.Game running = schedule.current(now);
        if (schedule == lucky && now >= running.bidEnd && userBids(running, user, null) > 0) {
            answer.add("engaged_game_details", gameJson(running, now, true));
        }
        return answer;
    }

    /** play_game_details: the last Lucky100 game whose bids have closed, its winner and the user's bids on it. */
    private JsonObject playDetails(User user, long now) {
        Schedule.Game game = lucky.lastClosed(now);
        if (game == null) return fail("No Baji has been played yet.");
        JsonArray bids = new JsonArray();
        int won = 0;
        for (Schedule.Bid bid : game.bids) {
            if (bid.user() != user) continue;
            int winning = game.wins(bid.marker()) ? bid.amount() * game.multiplier(bid.marker()) : 0;
            bids.add(json("bid_id", bid.id(), "selected_card", bid.marker(), "bid_amount", String.valueOf(bid.amount()),
                    "winning_amount", winning, "lost_amount", String.valueOf(winning > 0 ? 0 : bid.amount())));
            won += winning;
        }
        String msg = bids.isEmpty() ? "You have no bid in this Baji." : won > 0 ? "You have won Rs. " + won + "." : "Better luck next time.";
        return ok("", "play_game_details", json("game_name", game.name(), "game_id", game.id(), "winner_card", game.winner,
                "user_bid_details", bids, "play_button_clickable", now < game.gameEnd ? "Y" : "N", "msg", msg));
    }

    /** Today's finished Lucky100 games, oldest first. */
    private JsonObject luckyResults(User user, long now) {
        JsonArray list = new JsonArray();
        Schedule.Game last = lucky.lastClosed(now);
        for (int i = 0; last != null && i <= last.index; i++) {
            Schedule.Game game = lucky.game(i);
            if (now >= game.gameEnd && zoned(game.gameEnd).toLocalDate().equals(LocalDate.now())) {
                list.add(resultJson(game, user, now));
            }
        }
        return ok("", "todays_game_details", list);
    }

    /**
     * The patti games day by day (a day = games_per_day games), the current day first, each day's
     * games from the last back to "Game 1" (the app reverses each run of a day's games), paged by
     * page_no and per_page. Games not yet over are listed without winners.
     */
    private JsonObject pattiResults(User user, Map<String, String> f, long now) {
        int perDay = number("games_per_day");
        int perPage = positive(field(f, "per_page"), 16);
        int first = (patti.current(now).index / perDay + 1) * perDay - 1 - (positive(field(f, "page_no"), 1) - 1) * perPage;
        JsonArray list = new JsonArray();
        for (int i = first; i >= 0 && list.size() < perPage; i--) {
            list.add(resultJson(patti.game(i), user, now));
        }
        return ok("", "todays_game_details", list);
    }

    /** The amount the user has bid on the game, in all or (marker not null) on one number. */
    private static int userBids(Schedule.Game game, User user, String marker) {
        return game.bids.stream().filter(bid -> bid.user() == user && (marker == null || bid.marker().equals(marker)))
                .mapToInt(Schedule.Bid::amount).sum();
    }

    /** A game with the keys of LatestBidDetails / EngagedGameDetails; the winner only when asked. */
    private static JsonObject gameJson(Schedule.Game game, long now, boolean withWinner) {
        return json("game_id", game.id(), "game_name", game.name(), "game_type", game.type(),
                "bid_start_time", date(game.bidStart), "bid_end_time", date(game.bidEnd),
                "game_start_time", date(game.bidEnd), "game_end_time", date(game.gameEnd),
                "bid_start_status", now >= game.bidStart ? "Y" : "N", "game_start_status", now >= game.bidEnd ? "Y" : "N",
                "game_status", game.status(now), "game_winner", withWinner ? game.winnerKey() : "", "created", date(game.bidStart));
    }

    /** A game with the keys of TodaysGameDetail; winners once it is over. */
    private static JsonObject resultJson(Schedule.Game game, User user, long now) {
        boolean over = now >= game.gameEnd;
        return with(gameJson(game, now, over), "single_patti_winner", over ? game.single : "",
                "teen_patti_winner", over ? game.triple : "", "bid_amount", String.valueOf(userBids(game, user, null)));
    }

    // ---- helpers ----

    /** A wallet row with the keys of TransactionDetail. */
    private JsonObject row(String type, String level, String status, BigDecimal amount, String comment,
                           long time, String result, String marker, String gameName) {
        return json("transaction_id", String.valueOf(nextRow++), "requested_amount", User.money(amount), "request_type", type,
                "request_level", level, "request_status", status, "request_comment", comment,
                "requested_date", date(time), "approved_date", status.equals("approved") ? date(time) : "",
                "game_result_status", result, "game_marker_value", marker, "requested_month", MONTH.format(zoned(time)),
                "game_name", gameName);
    }

    private User byMobile(String mobile) {
        return users.values().stream().filter(user -> user.mobile.equals(mobile)).findFirst().orElse(null);
    }

    private User byReferralCode(String code) {
        return users.values().stream().filter(user -> user.referralCode.equalsIgnoreCase(code)).findFirst().orElse(null);
    }

    private String newReferralCode() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder("KF");
        while (code.length() < 8 || byReferralCode(code.toString()) != null) {
            if (code.length() == 8) code.setLength(2);
            code.append(letters.charAt(random.nextInt(letters.length())));
        }
        return code.toString();
    }

    private String newCode() {
        return String.valueOf(1000 + random.nextInt(9000));
    }

    private String token() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return HexFormat.of().formatHex(bytes);
    }

    private static ZonedDateTime zoned(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault());
    }

    private static String date(long millis) {
        return DATE.format(zoned(millis));
    }

    private int number(String key) {
        return Integer.parseInt(settings.getProperty(key).trim());
    }

    private static int positive(String text, int fallback) {
        try {
            int value = Integer.parseInt(text.trim());
            return value > 0 ? value : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String field(Map<String, String> f, String key) {
        return f.getOrDefault(key, "");
    }

    private void log(String line) {
        if (Boolean.parseBoolean(settings.getProperty("log"))) System.out.println("[gameserver] " + line);
    }

    /** Adds key, value pairs to a JSON object: JSON elements, numbers and booleans as such, anything else as text. */
    static JsonObject with(JsonObject json, Object... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            if (value instanceof JsonElement element) json.add((String) pairs[i], element);
            else if (value instanceof Number number) json.addProperty((String) pairs[i], number);
            else if (value instanceof Boolean flag) json.addProperty((String) pairs[i], flag);
            else json.addProperty((String) pairs[i], String.valueOf(value));
        }
        return json;
    }

    static JsonObject json(Object... pairs) {
        return with(new JsonObject(), pairs);
    }

    static JsonObject ok(String msg, Object... pairs) {
        return with(json("success", 1, "msg", msg), pairs);
    }

    static JsonObject fail(String msg) {
        return json("success", 0, "msg", msg);
    }
}
