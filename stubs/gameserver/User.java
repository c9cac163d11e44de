/*
 * Part of the stand-in for the app's game server: one account as the server keeps it, with its
 * wallet history (the rows of getUserTransactionHistory, kept as the JSON objects sent).
 */
package gameserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

final class User {
    final String id;
    final String referralCode;
    final String created;
    String fname;
    String lname;
    String mobile;
    String password;
    boolean verified;
    /** One-time codes of the registration and of a password reset; "" when none is pending. */
    String registrationCode = "";
    String resetCode = "";
    String apiToken = "";
    BigDecimal balance;
    /** The account whose referral code was given at registration, or null. */
    User referrer;
    String accountType = "N/A";
    String accountId = "";
    String accountNumber = "";
    String ifscCode = "";
    String accountHolderName = "";
    String branchName = "";
    /** File name of the profile photo, "" when none. */
    String photo = "";
    /** Wallet rows, oldest first: requests (add/withdraw), bids, wins and referral bonuses. */
    final List<JsonObject> history = new ArrayList<>();

    User(String id, String referralCode, BigDecimal balance, String created) {
        this.id = id;
        this.referralCode = referralCode;
        this.balance = balance;
        this.created = created;
    }

    boolean hasPending(String kind) {
        for (JsonObject row : history) {
            if (row.get("request_status").getAsString().equals("pending")
                    && row.get("request_level").getAsString().equals(kind)) return true;
        }
        return false;
    }

    /** The user_account_details object. */
    JsonObject account() {
        return Api.json("id", id, "account_id", accountId, "account_type", accountType, "account_number", accountNumber,
                "ifsc_code", ifscCode, "account_holder_name", accountHolderName, "branch_name", branchName,
                "current_balance", money(balance));
    }

    /** The user_details object: the account's fields and the person's. */
    JsonObject details() {
        return Api.with(account(), "fname", fname, "lname", lname, "profile_photo", photo, "mobile_no", mobile,
                "email", "", "age", "", "gender", "", "address", "", "v_status", verified ? "1" : "0", "created", created);
    }

    static String money(BigDecimal amount) {
        return amount.stripTrailingZeros().toPlainString();
    }
}
