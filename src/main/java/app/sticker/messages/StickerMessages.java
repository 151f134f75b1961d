/*
 * Holds the fixed text of every quote category as public static arrays of four strings each.
 * Screens read the arrays directly, and a string's position in its array is the position its row
 * and slide take. The arrays are not final, so any code can swap or edit one, and every later
 * reader sees that change.
 */
package app.sticker.messages;

/**
 * The messages of each quote category, in the order the category screens show them.
 */
public class StickerMessages {
    /**
     * Hug Day messages. Each array here holds exactly four strings, so an index past 3 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String[] hugDayMessages = {
            "A hug is the shortest way to say everything at once.",
            "Sending you a warm hug across the miles today.",
            "Some days only a long hug will do. Here is mine for you.",
            "Happy Hug Day! Hold on tight to the ones you love."};

    /**
     * Friendship quotes. This array object is shared, so writing into it changes the text on every
     * screen that shows it.
     */
    public static String[] friendshipQuotes = {
            "Your friend is the one who knows all about you and stays anyway.",
            "A good friend makes the hard days lighter and the good days brighter.",
            "Friends are the family we pick for ourselves.",
            "Side by side or miles apart, true friends stay close at heart."};

    /**
     * Love messages, shown in this order from index 0.
     */
    public static String[] loveMessages = {
            "Nothing is perfect, but when I'm with you everything feels perfect.",
            "You are my favourite place to be.",
            "Every love song makes sense since I met you.",
            "I fall for you a little more every single day."};

    /**
     * Romantic quotes, four entries like every other array here.
     */
    public static String[] romanticQuotes = {
            "I will always love you.",
            "Your hand in mine is all the romance I need.",
            "With you, an ordinary evening turns into a memory.",
            "My heart still skips a beat when you smile at me."};

    /**
     * Cute status lines, read straight from this shared array.
     */
    public static String[] cuteStatuses = {
            "I love my life because it gave me you.",
            "Cute status: currently smiling for no reason. Blame you.",
            "Too cute to be serious today.",
            "Powered by coffee, hugs and good vibes."};

    /**
     * Anniversary wishes; index 0 is the first row and slide.
     */
    public static String[] anniversaryWishes = {
            "I only want to be with you twice: now and forever.",
            "Happy anniversary to my best decision.",
            "Another year of laughing at the same jokes together. Here's to many more.",
            "Every year with you is my favourite year so far."};

    /**
     * Breakup quotes, fixed at four entries like the rest.
     */
    public static String[] breakupQuotes = {
            "The best way to a happy life: forget who hurt you yesterday.",
            "Some goodbyes make room for better hellos.",
            "It hurts now, but it will not hurt forever.",
            "Letting go is also a way of loving yourself."};

    /**
     * Emotional quotes, in the order their screen lists them.
     */
    public static String[] emotionalQuotes = {
            "Some people can stay in my heart but not in my life.",
            "Tears are words the heart cannot say.",
            "Missing someone is the heart's way of remembering.",
            "Quiet people have the loudest feelings."};

    /**
     * Joke lines; each entry is one whole joke.
     */
    public static String[] funnyJokes = {
            "Why did Santa throw the butter out of the window? To see a butterfly.",
            "I told my phone a joke. It didn't laugh; it just dropped the call.",
            "My diet plan: eat the cake before it gets stale.",
            "I'm not lazy, I'm on energy-saving mode."};

    /**
     * Morning and night greetings kept together in one array.
     */
    public static String[] morningNightMessages = {
            "At a good time on a good day, I think of you. Good morning!",
            "Wake up and smile: today is yours.",
            "Good night! Leave today's worries on the pillow next door.",
            "Sweet dreams, and see you in the morning sunshine."};

    /**
     * Apology messages, indexed from 0 to 3.
     */
    public static String[] apologyMessages = {
            "It takes a strong person to say sorry, and an even stronger one to forgive.",
            "I'm sorry. Can we start this day over with a hug?",
            "I was wrong, and I miss your smile.",
            "Sorry is just a word until I show you I mean it."};

    /**
     * Motivational quotes, the last array in this class.
     */
    public static String[] motivationalQuotes = {
            "Be with someone who is proud to have you.",
            "Small steps every day still move you forward.",
            "Believe you can, and you are halfway there.",
            "Your only limit is the one you set yourself."};
}
