/*
 * Part of the stand-in for the app's game server: the schedule of one kind of game, Lucky100 or
 * Patti (single and triple patti bids go to the same patti games).
 *
 * Game k (k = 0, 1, ...) opens for bids at start + k * (bid + game), closes for bids `bid` seconds
 * later, and is played in the `game` seconds that follow, which end as game k+1 opens for bids.
 * Games are named "Game 1".."Game N" (N = games_per_day), then "Game 1" again. A game's winner is
 * drawn when its bids close; its bids are settled when it ends.
 *
 * Winners and payouts (a winning bid is paid its amount times the multiplier):
 *   Lucky100: the wheel stops at one of its twelve keys L7_a, RS_1..RS_5, L7_b, BS_1..BS_5 (or of
 *             those the setting lucky100_wheel names); a bid
 *             on BS, RS or L7 wins when the key starts with it. BS and RS pay 2x, L7 pays 10x.
 *   Patti:    the triple patti is one of the 220 that the app accepts (three digits in ascending
 *             order, 0 counting as 10, e.g. 129, 380, 000) and the single digit is the last digit
 *             of their sum. A single bid SP_d pays 9x, a triple bid TP_ddd pays 100x.
 */
package gameserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Consumer;

final class Schedule {

    static final String[] WHEEL = {"L7_a", "RS_1", "RS_2", "RS_3", "RS_4", "RS_5", "L7_b", "BS_1", "BS_2", "BS_3", "BS_4", "BS_5"};

    final boolean patti;
    private final long start;
    private final long bidMs;
    private final long gameMs;
    private final int perDay;
    /** The keys a Lucky100 draw picks from: the setting lucky100_wheel, set by Api. */
    String[] wheel;
    private final Random random = new Random();
    private final List<Game> games = new ArrayList<>();
    /** Games before this index have been settled. */
    private int settled;

    Schedule(boolean patti, long start, long bidSeconds, long gameSeconds, int perDay) {
        this.patti = patti;
        this.start = start;
        this.bidMs = bidSeconds * 1000;
        this.gameMs = gameSeconds * 1000;
        this.perDay = perDay;
    }

    Game game(int index) {
        while (games.size() <= index) games.add(new Game(games.size()));
        return games.get(index);
    }

    /** The game whose bid or game window holds this moment. */
    Game current(long now) {
        return game((int) ((now - start) / (bidMs + gameMs)));
    }

    /** The game open for bids, or else the next one to open. */
    Game latest(long now) {
        Game game = current(now);
        return now < game.bidEnd ? game : game(game.index + 1);
    }

    /**
     * The game a bid placed now goes to, or null when bids are closed. Besides the open game, a
     * day's "Game 1" takes bids before its window, as the app offers it then.
     */
    Game forBid(long now) {
        Game game = latest(now);
        return now >= game.bidStart || game.number() == 1 ? game : null;
    }

    /** The last game whose bids have closed (being played now or already over), or null. */
    Game lastClosed(long now) {
        Game game = current(now);
        if (now >= game.bidEnd) return game;
        return game.index > 0 ? game(game.index - 1) : null;
    }

    /** Draws the winner of each game whose bids have closed and settles each game that has ended. */
    void advance(long now, Consumer<Game> settle) {
        int last = current(now).index;
        for (int i = settled; i <= last; i++) {
            Game game = games.get(i);
            if (now >= game.bidEnd && !game.drawn()) game.draw();
            if (now >= game.gameEnd) {
                settle.accept(game);
                settled = i + 1;
            }
        }
    }

    /** Place of a digit in the app's patti order: 1..9, then 0. */
    static int pattiRank(char digit) {
        return digit == '0' ? 10 : digit - '0';
    }

    static boolean isPatti(String digits) {
        return digits.matches("\\d{3}")
                && pattiRank(digits.charAt(0)) <= pattiRank(digits.charAt(1))
                && pattiRank(digits.charAt(1)) <= pattiRank(digits.charAt(2));
    }

    final class Game {
        final int index;
        final long bidStart;
        final long bidEnd;
        final long gameEnd;
        /** Lucky100 wheel key; "" until drawn. */
        String winner = "";
        /** Patti winners "SP_d" and "TP_ddd"; "" until drawn. */
        String single = "";
        String triple = "";
        final List<Bid> bids = new ArrayList<>();

        Game(int index) {
            this.index = index;
            bidStart = start + index * (bidMs + gameMs);
            bidEnd = bidStart + bidMs;
            gameEnd = bidEnd + gameMs;
        }

        int number() {
            return index % perDay + 1;
        }

        String name() {
            return "Game " + number();
        }

        String id() {
            return (patti ? "P" : "L") + (index + 1);
        }

        String type() {
            return patti ? "SinglePatti" : "Lucky100";
        }

        /** The winner as game_winner gives it: the wheel key, or for patti the triple patti. */
        String winnerKey() {
            return patti ? triple : winner;
        }

        boolean drawn() {
            return !winnerKey().isEmpty();
        }

        String status(long now) {
            if (now < bidStart) return "upcoming";
            if (now < bidEnd) return "bidding";
            if (now < gameEnd) return "running";
            return "completed";
        }

        void draw() {
            if (!patti) {
                winner = wheel[random.nextInt(wheel.length)];
                return;
            }
            String digits;
            do digits = String.format("%03d", random.nextInt(1000)); while (!isPatti(digits));
            triple = "TP_" + digits;
            single = "SP_" + digits.chars().map(c -> c - '0').sum() % 10;
        }

        boolean wins(String marker) {
            return patti ? marker.equals(single) || marker.equals(triple) : winner.startsWith(marker + "_");
        }

        int multiplier(String marker) {
            if (patti) return marker.startsWith("SP_") ? 9 : 100;
            return marker.equals("L7") ? 10 : 2;
        }
    }

    /** One bid; row is its wallet row, whose game_result_status turns lost_bid if it loses. */
    record Bid(String id, User user, String marker, int amount, JsonObject row) {
    }
}
