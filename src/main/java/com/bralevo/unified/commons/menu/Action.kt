/*
 * Lists every menu, navigation and in-game command that menu items can trigger. Menu shows and
 * hides items by these values, MenuItemActionListener receives them on click or switch, and
 * MenuItemValueProvider answers boolean queries for them. The enum holds no data of its own, so
 * any payload travels separately in ActionData.
 */
package com.bralevo.unified.commons.menu

enum class Action {
    OpenUrlInBrowser,
    OpenUrl,
    OpenExternalUrl,
    OpenGameCategory,
    OpenApp,
    LaunchGame,
    Home,
    OpenMyGames,
    OpenBingoLobby,
    OpenSportsWrapper,
    OpenAccount,
    OpenPromotions,
    OpenSettings,
    OpenMenu,
    Logout,
    VirtualCard,
    Switch,
    EvaluateWindowLocationHash,
    OpenGameManagement,
    OpenGameManagementAutomatically,
    ShareApp,
    OpenAbout,
    OpenCashier,
    PlayForReal,
    Paytable,
    Help,
    LeftRightHand,
    ResponsibleGaming,
    Sounds,
    ServerTime,
    BringMoney,
    GameHistory,
    None,
    OpenGameSettings,
    OpenGameStatistic,
    OpenGameTutorial,
    Login,
    OpenLogin,
    OpenExternalAppsScreen,
    OpenForgotPassword,
    OpenMoreApps,
    GameAction,
    OpenChat,
    GameTourNextGame,
    FreeSpinBonus,
    GoldenChip,
    Leaderboards,
    GameAdviser,
    BonusMoney,
    RealMoney,
    InGameLobby,
    OpenGameHistory,

    OpenMore,

    Unknown
}
