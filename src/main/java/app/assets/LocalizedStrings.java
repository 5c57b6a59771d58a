/*
 * Holds the game's on-screen text as public static two-element String arrays that other code reads
 * directly, with no methods in between. Slot 0 of every array holds English and slot 1 Russian, so
 * a caller picks a language by using the same index on each array. A % inside an entry marks where
 * the caller must insert a number before showing it, and \n splits the text over lines. Besides
 * the text arrays there is one static int.
 */
package app.assets;

/**
 * All members are static, so callers use the class by name. Indexing any array with a value other
 * than 0 or 1 throws ArrayIndexOutOfBoundsException.
 */
public class LocalizedStrings {

    /**
     * final fixes which array each field refers to, not the array's contents, so other code can
     * still overwrite a slot such as winMessage[1].
     */
    public static final String[] winMessage = {"You win","Победа"};
    public static final String[] signInError = {"Error sign in","Ошибка входа"};
    public static final String[] playLabel = {"Play","Играть"};
    public static final String[] youHave = {"You have","У вас"};
    public static final String[] needLabel = {"Need","Нужно"};
    public static final String[] treasury = {"Treasury","Сокровища"};
    public static final String[] treasureFound = {"Treasure found!","Найдено сокровище!"};
    public static final String[] loseMessage = {"You lose","Поражение"};

    public static final String[] tryAgain = {"Try again","Попробуйте снова"};
    /**
     * The % stands for a count that the caller substitutes: with 3, the English becomes "+3
     * turns!". The two Russian entries use different noun forms because in Russian the noun
     * changes after a number. This plural entry fits counts such as 5, and the next one fits
     * counts such as 2 to 4.
     */
    public static final String[] extraTurnsPlural = {"+% turns!", "+% ходов!"};
    /**
     * The English text is identical to the plural entry, so only slot 1 differs between the two
     * arrays.
     */
    public static final String[] extraTurnSingular = {"+% turns!", "+% хода!"};
    public static final String[] settings = {"Settings", "Настройки"};
    public static final String[] shop = {"Shop", "Магазин"};
    public static final String[] notEnoughGold = {"You don't have enough gold!", "У вас недостаточно золота!"};
    /**
     * The tutorial hints start here. Each long string is a single literal per language that has
     * been wrapped onto a second source line.
     */
    public static final String[] goalHint = {"Your goal is to swap adjacent jewels and get three identical jewels in a row!",
            "Ваша цель - поменять местами два соседних кристалла, чтобы собрать три одинаковых в ряд!"};
    public static final String[] treasureMapsHint = {"Passing levels you find treasure maps! Collect as many maps as possible to unlock all the treasures!",
            "Проходя уровни вы находите карты сокровищ! Соберите как можно больше карт, чтобы открыть все сокровища!"};
    public static final String[] matchHint = {"Continue to match the jewels and reach 10,000 score to complete the level!",
            "Продолжайте объединять кристаллы и наберите 10000 очков чтобы пройти уровень!"};
    /**
     * The + joins the two Russian pieces into one constant at compile time. The leading space in
     * the second piece keeps the words apart.
     */
    public static final String[] superBonusHint = {"Combine five crystals to collect a super bonus!","Объедините пять кристаллов," +
            " чтобы собрать супер бонус!"};
    public static final String[] obstaclesHint = {"You will encounter various obstacles in the levels. One of them is a sand."
            ,"На уровнях вам будут встречаться различные препятствия. Одно из них - песок."};
    public static final String[] sandHint = {"Collect the jewel inside ceil with sand to remote it.",
            "Чтобы убрать песок соберите кристалл на клетке с ним."};

    public static final String[] sandLevelHint = {"Remove all the sand in the level to complete it!",
            "Уберите весь песок на уровне, чтобы пройти его!"};

    public static final String[] chainHint = {"The chain prevents you from moving jewels!",
            "Цепь не позволяет передвигать кристаллы!"};
    public static final String[] chainBreakHint = {"However, it can be destroyed just like the ice by collecting the jewel on the ceil with it!",
            "Но её можно разрушить так же, как и песок, собрав в клетке с ней кристалл!"};
    public static final String[] boxHint = {"This box is in your way. To destroy it, collect the jewel next to it!",
            "Ящик мешает на поле! Чтобы разрушить его нужно собрать кристалл рядом с ним!"};
    public static final String[] boxBreakHint = {"However, you need to crash some boxes two or three times!",
            "Но чтобы разрушить некоторые прочные ящики, необходимо собрать два или даже три кристалла!"};

    public static final String[] stoneHint = {"Get the stone to drop all the way to the bottom of the grid!",
            "Опустите камень в самый низ поля!"};
    public static final String[] hammerGiftMessage = {"Take this three bonus hammer as a gift!",
            "Держите три бонуса молоточка в подарок!"};
    public static final String[] hammerHint = {"Try using the Hammer on any crystal to collect it!",
            "Попробуйте использовать бонус молот на любом кристалле чтобы собрать его!"};
    public static final String[] collectHint = {"Collects the jewel on the selected tile!", "Собирает кристалл на выбранной клетке!"};
    public static final String[] swapHint = {"Swaps any two jewels!", "Меняет местами два любых кристалла!"};
    public static final String[] radiusHint = {"Collects all jewels within a radius of two from the selected!",
            "Собирает все кристаллы в радиусе двух от выбранного!"};

    /**
     * The \n breaks divide the credits into three display lines in both languages.
     */
    public static final String[] creditsText = {"Sample Games Studio\nSound by Kevin MacLeod\nwww.incompetech.com",
            "Sample Games Studio\nЗвук: Кевин МакЛеод\nwww.incompetech.com"};
    public static final String[] shareMessage = {"I passed % level in #RaccoonsAdventure!", "Я прошел % уровень в #RaccoonsAdventure!"};

    public static final String[] shareLabel = {"Share","Рассказать"};

    public static final String[] rateLabel = {"Rate","Оценить"};

    /**
     * With 100 substituted for %, the English shows "+100 gold" on one line and "for video!" on
     * the next.
     */
    public static final String[] videoGoldHint = {"+% gold\nfor video!", "+% золота\nза видео!"};

    public static final String[] videoLabel = {"Video","Видео"};

    public static final String[] videoBonusLabel = {"+% for video", "+% за видео"};

    public static final String[] doubleForVideo = {"Double\nfor video!", "Удвоить\nза видео!"};

    /**
     * Same placeholder rule: 50 gives "You got 50 gold!" or "Вы получили 50 золота!".
     */
    public static final String[] gotGoldMessage = {"You got % gold!", "Вы получили % золота!"};

    public static final String[] tripledMessage = {"You have tripled the reward!", "Вы утроили награду!"};

    public static final String[] rateRequest = {"We'd really appreciate it if you could rate the game or share your ideas about how to make it better!",
            "Мы будем вам благодарны, если вы оцените игру или предложите свои идеи по её улучшению!"};
    public static final String[] noOfferLabel = {"Do not offer","Не предлагать"};
    public static final String[] closeLabel = {"Close","Закрыть"};
    public static final String[] voteLabel = {"Vote","Оценить"};

    public static final String[] signInPrompt = {"Sign in with Google Play Services to load and reliably save your game progress!",
            "Войдите с помощью игровых сервисов Google для надежного сохранения прогресса!"};

    public static final String[] loginLabel = {"Login","Войти"};

    public static final String[] videoNotWatched = {"You did not watch the video!", "Вы не досмотрели рекламное видео!"};
    public static final String[] skipLabel = {"Skip","Пропустить"};
    /**
     * The English puts a \n after the first sentence, but the Russian keeps both sentences on one
     * line, so the two slots lay out differently.
     */
    public static final String[] dailyRewardMessage = {"Daily reward!\nReceived % gold!", "Ежедневная награда! Получено % золота!"};

    public static final String[] gotGoldShort = {"Got % gold!", "Получено % золота!"};

    /**
     * This field and the ones after it, down to adSettingsLabel, are not final. Other code can
     * replace the whole array, not just change its slots.
     */
    public static String[] notifyLabel = {"Notify","Уведомление"};
    public static String[] tutorialLabel = {"Tutorial","Обучение"};
    public static String[] supportLabel = {"Support","Поддержка"};

    public static String[] infoLabel = {"Information","Информация"};

    public static String[] welcomeLabel = {"Welcome","Добро пожаловать"};

    public static String[] helloMessage = {"Hello!\nI need your help in finding treasure!","Привет!\nМне нужна твоя помощь в поисках сокровищ!"};

    /**
     * The English matches playLabel but the Russian differs, so the two labels are not
     * interchangeable when slot 1 is used.
     */
    public static String[] startLabel = {"Play","Начать"};
    public static String[] purchaseThanks = {"Thank you for your purchase!", "Спасибо за покупку!"};


    /**
     * % takes the level number: 7 gives "Level 7" or "Уровень 7".
     */
    public static String[] levelLabel = {"Level %","Уровень %"};
    public static String[] destroyObstaclesHint = {"Destroy all obstacles!","Разрушьте все преграды!"};

    /**
     * % takes the target score, for example 10000 gives "Reach 10000 score!".
     */
    public static String[] reachScoreHint = {"Reach % score!","Наберите % очков!"};


    /**
     * % takes the number of moves, so 20 gives "You have 20 moves.".
     */
    public static String[] movesLeftHint = {"You have % moves.", "У вас % ходов."};

    public static String[] menuLabel = {"Menu","Меню"};

    public static String[] nextLabel = {"Next","Далее"};

    public static String[] okLabel = {"Ok","Ок"};
    /**
     * These three labels share the English "Turns" but hold different Russian noun forms for use
     * after counts. This one fits counts like 5, the next like 1, and the one after like 3.
     * Choosing among them is left to the caller.
     */
    public static String[] turnsPluralLabel = {"Turns","Ходов"};

    public static String[] turnsLabel = {"Turns","Ход"};
    public static String[] turnsGenitiveLabel = {"Turns","Хода"};

    public static String[] pauseLabel = {"Pause","Пауза"};
    /**
     * Both slots hold the same text, so this label reads the same whichever index is used.
     */
    public static String[] adSettingsLabel = {"Ad Settings","Ad Settings"};
    /**
     * A static int shared by every user of the class. It starts at 0, Java's default for fields
     * that are not initialised.
     */
    public static int counter;
    /**
     * From here on every field is final again.
     */
    public static final String[] congratsLabel = {"Congrats!","Поздравляем!"};

    /**
     * Three literals joined by + form one compile-time constant per language. The \n puts the
     * sentence about random levels on a second line.
     */
    public static final String[] allLevelsPassedMessage = {"You have passed all levels of the game!\nSoon we will release new ones, " +
            "but for now you can play a random level!","Вы прошли все уровни игры!\nСкоро мы выпустим новые, а пока что вы можете сыграть " +
            "случайный уровень!"};

    public static final String[] purchaseCanceled = {"Purchase canceled","Покупка отменена"};
    public static final String[] purchaseError = {"Purchase error, check your internet connection and try again",
            "Ошибка во время покупки, проверьте ваше подключение к интернету и попробуйте снова"};

    public static final String[] coinsLabel = {"Coins","Золото"};
    /**
     * The shop and bonus texts below contain no placeholders or line breaks, so they are displayed
     * as written.
     */
    public static final String[] removeAdsHint = {"Make any purchase to remove ads between levels!",
            "Совершите любую покупку, чтобы убрать рекламу между уровнями!"};
    public static final String[] cannonHint = {"Several random cannon shots at crystals",
            "Несколько случайных выстрелов из пушки по кристаллам"};
    public static final String[] nextClicksHint = {"Your next clicks will collect crystals",
            "Следующие ваши клики соберут кристаллы"};
    public static final String[] addTurnsHint = {"Adds a few turns",
            "Добавляет несколько ходов"};
    public static final String[] goldPerCrystalHint = {"Get gold for each crystal you collect over several turns",
            "Получите золото за каждый собранный кристалл в течение нескольких ходов"};
    public static final String[] transformHint = {"Transforms a random crystal into a random bonus",
            "Превращает случайный кристалл в случайный бонус"};
    /**
     * Short button captions follow, each one word per language.
     */
    public static final String[] receiveLabel = {"Receive","Получить"};
    public static final String[] launchLabel = {"Launch","Старт"};

    public static final String[] tripleLabel = {"Triple","Утроить"};
    public static final String[] tripledLabel = {"Tripled!","Утроено!"};

    public static final String[] videoNotReadyMessage = {"The reward video is not ready yet, please check your internet connection and wait.",
            "Наградное видео еще не готово, проверьте ваше интернет соединение и подождите."};

    /**
     * The last three arrays hold the rewarded-video prompt, its button caption and the
     * confirmation message. Like the rest, each has exactly two slots.
     */
    public static final String[] rewardHint = {"Get rewarded for watching the video!", "Получите награду за просмотр видео!"};
    public static final String[] getLabel = {"Get", "Получить"};
    public static final String[] rewardReceivedMessage = {"Reward received!", "Награда получена!"};

}
