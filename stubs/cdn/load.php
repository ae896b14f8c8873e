{
  "default": {
    "shared_configs": "${cdn}/shared",
    "shared_base_config": null,
    "base_config": "${cdn}/base/base.json",
    "brand_configs": "${cdn}/brand",
    "env": "/env.json",
    "content_config": null,
    "assets_urls": null
  }
}
