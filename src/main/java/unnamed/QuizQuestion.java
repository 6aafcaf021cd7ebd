/*
 * One question of /get_gk_mcq. answer is the key "A".."D" of the right option, the same keys the
 * option views carry as hints.
 */
package unnamed;

public class QuizQuestion {
    public String question;
    public String option1;
    public String option2;
    public String option3;
    public String option4;
    public String answer;
}
