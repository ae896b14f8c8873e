package com.bralevo.gameplatform.overlay.view.game.regulations.czech.model
