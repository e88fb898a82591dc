// Part of the stand-in for the app's backend (the real one can't be had here): auth, users,
// workspace, subscription, settings, SIP profile, push tokens and the media storage download.

const { badRequest, forbidden, notFound, int, str, bool } = require('../lib/http');
const { page, requireNonEmpty } = require('../lib/state');

module.exports = function register(router, { state, hub, views: v }) {
  // --- auth: one path, the HTTP method picks the operation ---

  router.add('POST', '/api/auth', (r) => {
    const email = str(r.body.email, 'email', { required: true });
    const password = str(r.body.password, 'password', { required: true });
    const { user, accessToken, refreshToken } = state.login(email, password);
    return { user: v.user(user), accessToken, refreshToken };
  }, { public: true });

  router.add('PUT', '/api/auth', (r) => state.refresh(str(r.body.token, 'token', { required: true })), { public: true });

  router.add('GET', '/api/auth', (r) => v.user(r.user));

  // Keyed by the refresh token in the body, so it works with an expired access token too.
  router.add('DELETE', '/api/auth', (r) => {
    const sessionId = state.logout(str(r.body.token, 'token', { def: '' }));
    if (sessionId) hub.dropSession(sessionId);
    return {};
  }, { public: true });

  // --- users ---

  router.add('GET', '/api/users/id/:userId', (r) => v.user(state.user(r.params.userId)));

  router.add('GET', '/api/users/search', (r) => {
    const list = state.searchUsers(str(r.query.search, 'search', { def: '' }));
    return { list: page(list, int(r.query.limit, 'limit'), int(r.query.offset, 'offset')).map(v.user), totalCount: list.length };
  });

  router.add('PUT', '/api/users/profile', (r) => {
    const userId = int(r.query.userId ?? r.body.userId, 'userId', { required: true });
    if (userId !== r.user.id) throw forbidden();
    const firstName = requireNonEmpty(r.body.firstName, 'firstName');
    const lastName = requireNonEmpty(r.body.lastName, 'lastName');
    const phone = str(r.body.ownPhoneNumber, 'ownPhoneNumber', { def: null });
    Object.assign(r.user, { firstName, lastName, ownPhoneNumber: phone && phone.trim() ? phone.trim() : null });
    return v.user(r.user);
  });

  router.add('PUT', '/api/users/profile/avatar', (r) => {
    const file = r.files.find((f) => f.field === 'file');
    if (!file || !file.data.length) throw badRequest('file is required');
    const stored = state.storeFile(file);
    if (stored.type !== 'image') throw badRequest('The avatar must be an image');
    const name = stored.sourceName;
    r.user.avatar = { m: name, s: name, l: name, xl: name };
    return v.user(r.user);
  });

  router.add('DELETE', '/api/users/profile/avatar', (r) => {
    r.user.avatar = null;
    return v.user(r.user);
  });

  // --- workspace and subscription ---

  router.add('GET', '/api/workspaces/current', () => v.workspace());

  router.add('GET', '/api/workspaces/:workspaceId/users', (r) => {
    if (r.params.workspaceId !== state.workspace.id) throw notFound();
    const list = [...state.users.values()];
    return { list: page(list, int(r.query.limit, 'limit'), int(r.query.offset, 'offset')).map(v.workspaceMember), totalCount: list.length };
  });

  router.add('POST', '/api/workspaces/invite/collegues', (r) => {
    const emails = r.body.emails;
    if (!Array.isArray(emails) || !emails.length || emails.some((e) => typeof e !== 'string' || !/^[^@\s]+@[^@\s]+$/.test(e))) {
      throw badRequest('emails must be a list of e-mail addresses');
    }
    emails.forEach((e) => state.invitedEmails.add(e.toLowerCase()));
    return { ok: true };
  });

  router.add('GET', '/api/subscriptions/current/:workspaceId', (r) => {
    if (r.params.workspaceId !== state.workspace.id) throw notFound();
    return state.subscription;
  });

  // --- settings (the client's SettingsApi is missing; these are the paths agreed in the contract, 1.16) ---

  router.add('GET', '/api/settings', (r) => v.settings(r.user));

  router.add('PUT', '/api/settings', (r) => {
    const next = {};
    for (const key of Object.keys(state.defaultSettings)) next[key] = bool(r.body[key], key, { required: true });
    r.user.settings = next;
    return v.settings(r.user);
  });

  const resetSettings = (r) => {
    r.user.settings = { ...state.defaultSettings };
    return v.settings(r.user);
  };
  router.add('DELETE', '/api/settings', resetSettings);
  router.add('POST', '/api/settings/reset', resetSettings);

  // --- SIP profile and push tokens ---

  router.add('GET', '/api/sip/profile', (r) => ({ ...r.user.sip }));

  const tokenSet = (kind, userId) => {
    if (!state.pushTokens[kind].has(userId)) state.pushTokens[kind].set(userId, new Set());
    return state.pushTokens[kind].get(userId);
  };
  router.add('POST', '/api/firebase/subscription/token', (r) => {
    tokenSet('firebase', r.user.id).add(requireNonEmpty(r.body.token, 'token'));
    return { ok: true };
  });
  router.add('DELETE', '/api/firebase/subscription/token', (r) => {
    tokenSet('firebase', r.user.id).delete(str(r.body.token, 'token', { def: '' }));
    return { ok: true };
  });
  router.add('POST', '/api/notification/subscription/token', (r) => {
    const token = requireNonEmpty(r.body.token, 'token');
    const onesignalId = str(r.body.onesignalId, 'onesignalId', { required: true });
    tokenSet('notification', r.user.id).add(`${token}|${onesignalId}`);
    return { ok: true };
  });
  router.add('DELETE', '/api/notification/subscription/token', (r) => {
    tokenSet('notification', r.user.id).delete(`${str(r.body.token, 'token', { def: '' })}|${str(r.body.onesignalId, 'onesignalId', { def: '' })}`);
    return { ok: true };
  });

  // --- media storage: raw bytes with their Content-Type (not the envelope); Range for video ---
  // Files are keyed by sourceName (unique); the type segment (image/document/video) is not checked.

  router.add('GET', '/api/media-storage/:type/:sourceName', (r) => {
    const file = state.files.get(r.params.sourceName);
    if (!file) throw notFound();
    const { res, req } = r;
    const size = file.data.length;
    const headers = { 'Content-Type': file.contentType, 'Accept-Ranges': 'bytes', 'Cache-Control': 'private, max-age=3600' };
    const range = /^bytes=(\d*)-(\d*)$/.exec(req.headers.range || '');
    if (range && (range[1] || range[2])) {
      let start = range[1] ? Number(range[1]) : size - Number(range[2]);
      let end = range[1] && range[2] ? Math.min(Number(range[2]), size - 1) : size - 1;
      start = Math.max(0, start);
      if (start >= size || start > end) {
        res.writeHead(416, { 'Content-Range': `bytes */${size}` });
        res.end();
        return;
      }
      res.writeHead(206, { ...headers, 'Content-Range': `bytes ${start}-${end}/${size}`, 'Content-Length': end - start + 1 });
      res.end(req.method === 'HEAD' ? undefined : file.data.subarray(start, end + 1));
      return;
    }
    res.writeHead(200, { ...headers, 'Content-Length': size });
    res.end(req.method === 'HEAD' ? undefined : file.data);
  }, { raw: true });
};
